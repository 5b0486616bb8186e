/*
 * Horizontal swipe direction: left to right or right to left.
 */
package com.valvidor.lib.views;

enum SwipeDirection {
    LEFT_TO_RIGHT,
    RIGHT_TO_LEFT
}
