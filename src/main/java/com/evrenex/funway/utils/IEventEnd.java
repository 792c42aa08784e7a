/*
 * Callback through which a scrolling digit reel reports that it has stopped.
 */
package com.evrenex.funway.utils;

public interface IEventEnd {
    // called by ImageViewScrolling when a reel stops: the digit it shows and how many times it rolled
    void eventEnd(int result, int count);
}
