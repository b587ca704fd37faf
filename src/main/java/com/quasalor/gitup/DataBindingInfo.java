/*
 * Declares no fields or methods; only the implicit default constructor exists.
 */
package com.quasalor.gitup;

public class DataBindingInfo {
}
