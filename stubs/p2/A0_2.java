// Stand-in for the analytics library's consent types.
package p2;

public enum A0_2 {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
