// Stand-in for GrowingIO's instrumentation marker (an analytics service: plain).
package com.growingio.android.sdk.instrumentation;

public @interface Instrumented {
}
