/*
 * Empty placeholder type with no fields or methods, so it carries no data.
 */
package com.netease.ntunisdk.base;

public class AccountInfo {
}
