// Stand-in for Facebook Audience Network's AdError: a failed load.
package com.facebook.ads;

/**
 * Declares nothing, unlike the real AdError, which gives an error code and message.
 */
public class AdError {
}
