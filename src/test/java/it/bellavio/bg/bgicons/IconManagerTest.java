/*
 * Checks IconManager against the descriptions shipped on the class path and against a properties
 * file written for one test. The last test loads a separate copy of IconManager through its own
 * class loader so that its temporary icons.properties is seen instead of the shipped data.
 */
package it.bellavio.bg.bgicons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IconManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsShippedDescriptions() {
        assertEquals(new HashSet<String>(Arrays.asList("Family", "Friends", "Work")),
                IconManager.getGroupImageNames());
    }

    @Test
    public void looksUpIconByDescription() {
        Icon icon = IconManager.getGroupImage("Friends");
        assertEquals("friends.png", icon.getFileName());
        assertEquals("png", icon.getFileType());
        // An unknown description is expected to yield null rather than an exception.
        assertNull(IconManager.getGroupImage("Strangers"));
    }

    @Test
    public void loadsGroupImageFromClassPath() {
        BufferedImage image = IconManager.loadGroupImage(IconManager.getGroupImage("Work").getFileName());
        assertEquals(32, image.getWidth());
        assertEquals(32, image.getHeight());
        assertNull(IconManager.loadGroupImage("missing.png"));
    }

    @Test
    public void skipsEntryLackingAKey() throws Exception {
        FileWriter writer = new FileWriter(new File(folder.getRoot(), "icons.properties"));
        // Entry 2 has no filetype key, so only entry 1 should survive.
        writer.write("icon.description.1=Kept\nicon.filename.1=kept.png\nicon.filetype.1=png\n"
                + "icon.description.2=Skipped\nicon.filename.2=skipped.png\n");
        writer.close();
        URL classes = IconManager.class.getProtectionDomain().getCodeSource().getLocation();
        // Null parent keeps this loader from reusing the test's IconManager, and URLs are searched
        // in order, so the temporary file wins.
        ClassLoader loader = new URLClassLoader(new URL[] {folder.getRoot().toURI().toURL(), classes}, null);
        // Reflection is needed because this class is a different type from the test's own
        // IconManager.
        Object names = loader.loadClass(IconManager.class.getName())
                .getMethod("getGroupImageNames").invoke(null);
        assertEquals(Collections.singleton("Kept"), names);
    }
}
