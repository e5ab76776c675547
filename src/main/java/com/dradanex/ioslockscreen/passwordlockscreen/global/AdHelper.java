/*
 * Declares a public class with no fields or methods.
 */
package com.dradanex.ioslockscreen.passwordlockscreen.global;

public class AdHelper {
}
