/*
 * Immutable value of an int resourceContent and two flags, isFree and isVip, with field-wise
 * equals, hashCode and toString; unlike its neighbours, it is not Parcelable.
 */
package app.media.model;

public final class VipInfo {
    public final int resourceContent;
    public final boolean isFree;
    public final boolean isVip;

    // Bit 4 of defaultsMask makes isVip fall back to true.
    public VipInfo(int resourceContent, boolean isFree, boolean isVip, int defaultsMask) {
        this.resourceContent = resourceContent;
        this.isFree = isFree;
        // No mask bit touches resourceContent or isFree; for example, mask 4 with isVip false
        // stores true, and mask 0 keeps the argument.
        this.isVip = (defaultsMask & 4) != 0 ? true : isVip;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VipInfo)) {
            return false;
        }
        VipInfo vipInfo = (VipInfo) obj;
        if (this.resourceContent != vipInfo.resourceContent) {
            return false;
        }
        if (this.isFree != vipInfo.isFree) {
            return false;
        }
        return this.isVip == vipInfo.isVip;
    }

    public int hashCode() {
        // Example: resourceContent 1, isFree true, isVip false give (1*31+1)*31+0 = 992.
        int hashCode = ((this.resourceContent * 31) + (this.isFree ? 1 : 0)) * 31;
        return hashCode + (this.isVip ? 1 : 0);
    }

    public String toString() {
        return "VipInfo(resourceContent=" + this.resourceContent + ", isFree=" + this.isFree + ", isVip=" + this.isVip + ')';
    }
}
