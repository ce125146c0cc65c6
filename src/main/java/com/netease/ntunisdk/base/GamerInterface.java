/*
 * A marker type that declares no methods.
 */
package com.netease.ntunisdk.base;

public interface GamerInterface {
}
