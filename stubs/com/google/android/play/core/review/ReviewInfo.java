package com.google.android.play.core.review;

/** Stand-in for the Play Core library: a granted in-app review. */
public class ReviewInfo {
}
