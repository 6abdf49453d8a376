package com.pingan.bank.libs.fundverify.model;

import java.io.Serializable;

/**
 * One file of a FileCRC list.
 */
public class FileEntry implements Serializable {
}
