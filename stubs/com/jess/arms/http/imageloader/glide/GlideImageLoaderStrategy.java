// Stand-in for MVPArms: marker for "load images with Glide" (the app calls Glide directly).
package com.jess.arms.http.imageloader.glide;

public class GlideImageLoaderStrategy {
}
