// Short name of Glide's Transformation (com.bumptech.glide.load.Transformation, 3.8.0).
package com.b.a.d;

import com.bumptech.glide.load.Transformation;

public interface g<T> extends Transformation<T> {
}
