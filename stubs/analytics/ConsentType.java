// Stand-in for the analytics library's consent types.
package analytics;

public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
