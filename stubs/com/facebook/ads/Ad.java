/* Stand-in for the Facebook Audience Network SDK: a plain, offline ad service for this app. */
package com.facebook.ads;

public interface Ad {
}
