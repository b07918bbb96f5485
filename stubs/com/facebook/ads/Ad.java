// Stand-in for Facebook Audience Network's Ad (not served by any registry): what BeginActivity calls.
package com.facebook.ads;

public interface Ad {
}
