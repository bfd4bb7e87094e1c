// Stand-in for the event transport's CCT backend factory (no backend sends anything here): only the members this project calls.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
