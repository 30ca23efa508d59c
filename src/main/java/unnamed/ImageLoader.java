package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Utility class for loading and caching game images.
 * Provides centralized image loading with caching to avoid
 * repeated loading of frequently used images.
 */
public final class ImageLoader {
    
    // Cache for loaded images to avoid repeated loading
    private static Hashtable cache = new Hashtable();
    
    /**
     * Loads an image from the specified path.
     * Returns cached image if already loaded, otherwise loads
     * it from the resources and caches the result for future requests.
     * @param path the path to the image file (relative to "/2tek/")
     * @return the loaded image, or a 1x1 placeholder if loading fails
     */
    public static Image loadImage(String path) {
        // Check cache first
        Image cached = (Image) cache.get(path);
        // The cache key is the path as passed, without the "/2tek/" prefix.
        if (cached != null) {
            return cached;
        }
        
        // Load image from resources
        Image image = null;
        // A failed load is not retried. The 1x1 image from the catch is cached under the same path
        // and returned on later calls.
        try {
            image = Image.createImage("/2tek/" + path);
        } catch (IOException e) {
            e.printStackTrace();
            // Fallback to empty 1x1 image
            image = Image.createImage(1, 1);
        }
        
        // Cache for future requests
        cache.put(path, image);
        
        return image;
    }
    
    /** Empties the cache. */
    public static void release() {
        cache.clear();
    }
}
