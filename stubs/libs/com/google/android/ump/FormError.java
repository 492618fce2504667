// Stand-in for com.google.android.ump:user-messaging-platform, which the registry does not serve.
// Here it is only the type of the update-failure callback's argument; the stand-in never fails.
package com.google.android.ump;

public class FormError {
    FormError() {
    }
}
