/*
 * Holds a list of gallery image data given at construction; the list is stored as passed, not
 * copied.
 */
package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.model.product.ImageGalleryData;

import java.util.ArrayList;

public final class ProductGalleryHandler {

    public ArrayList<ImageGalleryData> galleryImages;

    public ProductGalleryHandler(ArrayList<ImageGalleryData> arraylist)
    {
        galleryImages = arraylist;
    }
}
