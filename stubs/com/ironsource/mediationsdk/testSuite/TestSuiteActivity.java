// Stand-in for IronSource's test-suite screen: an empty screen whose container holds the suite's views.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TestSuiteActivity extends Activity {
    public static int d;

    private ViewGroup container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
    }

    public ViewGroup getContainer() {
        return container;
    }
}
