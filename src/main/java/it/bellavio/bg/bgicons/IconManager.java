/*
 * Reads icon definitions from the classpath resource icons.properties once, when the class is
 * initialized, into a static map from description to Icon built from a filename and a filetype.
 * Each icon's three properties share a numeric index, and entries missing any of them are logged
 * and left out. Callers list the descriptions, look up an Icon by description, and separately load
 * an image resource into a BufferedImage.
 */
package it.bellavio.bg.bgicons;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class IconManager {
    private static final Logger LOGGER = Logger.getLogger("global");
    private static final String DESCRIPTION_PREFIX = "icon.description.";
    private static final String FILENAME_PREFIX = "icon.filename.";
    private static final String FILETYPE_PREFIX = "icon.filetype.";

    /**
     * Filled only by the static initializer; a repeated description keeps whichever entry the
     * enumeration reaches last.
     */
    private static final Map<String, Icon> groupIconsMap = new HashMap<String, Icon>();
    private static final String IMAGE_PATH = "";

    static {
        try {
            Properties properties = new Properties();
            InputStream stream = IconManager.class.getResourceAsStream("/icons.properties");
            properties.load(stream);
            stream.close();
            // Captures the digits after the description prefix, e.g. key "icon.description.7"
            // yields index "7", which then selects icon.filename.7 and icon.filetype.7.
            Pattern pattern = Pattern.compile(String.format("%s%s",
                    DESCRIPTION_PREFIX, "([0-9]+)"));
            for (Enumeration keys = properties.propertyNames(); keys.hasMoreElements(); ) {
                String key = (String)keys.nextElement();
                Matcher matcher = pattern.matcher(key);
                if (matcher.find()) {
                    String iconIndex = matcher.group(1);
                    String iconDesc = properties.getProperty(
                            String.format("%s%s", DESCRIPTION_PREFIX, iconIndex));
                    String iconName = properties.getProperty(
                            String.format("%s%s", FILENAME_PREFIX, iconIndex));
                    String iconType = properties.getProperty(
                            String.format("%s%s", FILETYPE_PREFIX, iconIndex));
                    // All three properties must exist, or the icon is skipped and logged.
                    if (iconDesc != null && iconName != null && iconType != null) {
                        groupIconsMap.put(iconDesc, new Icon(iconName, iconType));
                    } else {
                        LOGGER.log(Level.SEVERE, String.format("%s%s", "skipping icon number ", iconIndex));
                    }
                }
            }
        } catch (IOException ex) {
            // A read failure is only logged, so lookups then find nothing.
            LOGGER.log(Level.SEVERE, ex.getMessage());
        }
    }

    public static Set<String> getGroupImageNames() {
        // This is the map's key view, not a copy.
        return groupIconsMap.keySet();
    }

    public static Icon getGroupImage(String name) {
        // Returns null when no icon has this description.
        return groupIconsMap.get(name);
    }

    public static BufferedImage loadGroupImage(String imageName) {
        String imagePath = String.format("%s%s", IMAGE_PATH, imageName);
        // Resolved through the system class loader, so the path is taken from the classpath root.
        URL imageURL = ClassLoader.getSystemResource(imagePath);
        if (imageURL == null) {
            LOGGER.log(Level.SEVERE, String.format("image '%s' not found", imageName));
            return null;
        }
        try {
            // ImageIO returns null when no installed reader accepts the data.
            return ImageIO.read(imageURL);
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, String.format("cannot create image from '%s'", imageName));
            return null;
        }
    }
}
