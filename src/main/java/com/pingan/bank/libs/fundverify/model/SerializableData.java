/*
 * Holds the given map itself, not a copy. It serializes only if that map does, as the HashMap
 * passed in by PAFundVerify.start does.
 */
package com.pingan.bank.libs.fundverify.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries the form map through an Intent.
 */
public class SerializableData implements Serializable {
    private Map<String, String> mapData;

    public SerializableData(Map<String, String> mapData) {
        this.mapData = mapData;
    }

    public Map<String, String> getMapData() {
        return mapData;
    }
}
