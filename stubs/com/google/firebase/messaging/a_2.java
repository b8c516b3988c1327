// Stand-in for a Firebase Messaging internal that the app only reads as a static value.
package com.google.firebase.messaging;

public final class a_2 {
}
