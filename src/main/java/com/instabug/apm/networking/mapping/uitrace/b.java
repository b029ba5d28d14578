/*
 * Implements interface a and keeps, in a final field, the a from the uiloading mapping package
 * passed at construction.
 */
package com.instabug.apm.networking.mapping.uitrace;

public class b implements a {

    private final com.instabug.apm.networking.mapping.uiloading.a uiLoadingMapper;

    public b(com.instabug.apm.networking.mapping.uiloading.a uiLoadingMapper) {
        this.uiLoadingMapper = uiLoadingMapper;
    }
}
