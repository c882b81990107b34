/*
 * Immutable holder for one icon's file name and file type, fixed by the constructor and read
 * through getters.
 */
package it.bellavio.bg.bgicons;

public class Icon {
    private final String fileName;
    private final String fileType;

    public Icon(String fileName, String fileType) {
        this.fileName = fileName;
        this.fileType = fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }
}
