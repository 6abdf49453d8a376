/*
 * Serializable holder of a FileEntry list; getFiles returns the field itself, and there is no
 * setter.
 */
package com.pingan.bank.libs.fundverify.model;

import java.io.Serializable;
import java.util.List;

public class FileCRC implements Serializable {
    private List<FileEntry> files;

    public List<FileEntry> getFiles() {
        return files;
    }
}
