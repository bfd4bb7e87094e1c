// Stand-in for TODO: only the members this project calls.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
