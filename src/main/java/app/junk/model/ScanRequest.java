/*
 * Pairs a target File with a ScanOptions object that is created up front and updated in place.
 */
package app.junk.model;

import java.io.File;

/**
 * Configuration bundle for a scan run: target directory and scan options.
 */
public class ScanRequest {
    public File file = null;
    public ScanOptions options = new ScanOptions();

    public File getFile() {
        return file;
    }

    public ScanOptions getOptions() {
        return options;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFilePath(String path) {
        // Wraps the path in a File; a null path throws NullPointerException from the File
        // constructor.
        this.file = new File(path);
    }

    /**
     * Copies each field into the existing options rather than replacing the object, so references
     * to it stay valid; a null source throws.
     */
    public void applyOptions(ScanOptions source) {
        this.options.setDepth(source.getDepth());
        this.options.setName(source.getName());
        this.options.setFilePath(source.getFilePath());
        this.options.setSelected(source.isSelected());
        this.options.setLimit(source.getLimit());
        this.options.setSortMode(source.getSortMode());
        this.options.setEnabled(source.isEnabled());
    }
}
