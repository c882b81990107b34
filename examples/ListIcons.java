import java.awt.image.BufferedImage;

import it.bellavio.bg.bgicons.Icon;
import it.bellavio.bg.bgicons.IconManager;

// Lists every group icon with its image's size; run with the library on the class path.
public class ListIcons {
    public static void main(String[] args) {
        for (String name : IconManager.getGroupImageNames()) {
            Icon icon = IconManager.getGroupImage(name);
            // Images are loaded by the icon's file name, not by the group name used as the key.
            BufferedImage image = IconManager.loadGroupImage(icon.getFileName());
            System.out.println(String.format("%s: %s (%s) %dx%d", name, icon.getFileName(),
                    icon.getFileType(), image.getWidth(), image.getHeight()));
        }
    }
}
