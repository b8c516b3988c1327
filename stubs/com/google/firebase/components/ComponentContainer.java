// Stand-in for Firebase's component container, which only passes through the app's factories.
package com.google.firebase.components;

public interface ComponentContainer {
}
