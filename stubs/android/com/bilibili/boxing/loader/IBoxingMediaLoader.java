// Stand-in for Boxing (com.bilibili.boxing), written from the app's calls.
package com.bilibili.boxing.loader;

/** The app's image loader for the picker; the app only registers one, so it declares nothing. */
public interface IBoxingMediaLoader {
}
