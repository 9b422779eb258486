/*
 * Models a named item that can hold a nested list of further items of the same type, forming a
 * tree that is parcelled recursively. Each node writes its name and a presence marker, then its
 * children depth-first through the same method, and CREATOR rebuilds them through itself in that
 * order.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public final class ProblemSurvey implements Parcelable {
    public static final Parcelable.Creator<ProblemSurvey> CREATOR = new Parcelable.Creator<ProblemSurvey>() {
        @Override
        public ProblemSurvey createFromParcel(Parcel parcel) {
            String name = parcel.readString();
            ArrayList<ProblemSurvey> detailProblem;
            // A zero marker restores a null child list; otherwise a count follows and each child
            // is read by a recursive call that consumes its whole subtree before the next sibling.
            if (parcel.readInt() == 0) {
                detailProblem = null;
            } else {
                int size = parcel.readInt();
                detailProblem = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    detailProblem.add(ProblemSurvey.CREATOR.createFromParcel(parcel));
                }
            }
            return new ProblemSurvey(name, detailProblem);
        }

        @Override
        public ProblemSurvey[] newArray(int size) {
            return new ProblemSurvey[size];
        }
    };

    public final String name;

    /**
     * Mutable and compared in equals and hashCode, so replacing or editing it changes equality and
     * hash.
     */
    public ArrayList<ProblemSurvey> detailProblem;

    public ProblemSurvey(String name, ArrayList<ProblemSurvey> detailProblem) {
        this.name = name;
        this.detailProblem = detailProblem;
    }

    public ProblemSurvey(String name, ArrayList<ProblemSurvey> detailProblem, int mask) {
        // The list argument is not used; detailProblem always starts as null here.
        this.name = name;
        this.detailProblem = null;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProblemSurvey)) {
            return false;
        }
        ProblemSurvey problemSurvey = (ProblemSurvey) obj;
        if (!Objects.equals(this.name, problemSurvey.name)) {
            return false;
        }
        return Objects.equals(this.detailProblem, problemSurvey.detailProblem);
    }

    public int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        ArrayList<ProblemSurvey> detailProblem = this.detailProblem;
        // A null list adds 0 while an empty ArrayList adds 1, so null and empty hash differently,
        // just as Objects.equals treats them as unequal.
        return hashCode + (detailProblem == null ? 0 : detailProblem.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProblemSurvey(name=");
        sb.append(this.name);
        sb.append(", detailProblem=");
        sb.append(this.detailProblem);
        sb.append(')');
        return sb.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        ArrayList<ProblemSurvey> detailProblem = this.detailProblem;
        // Example: null writes the name then 0 and stops; an empty list writes the name, 1, 0, so
        // the reader can restore null and empty distinctly.
        if (detailProblem == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(detailProblem.size());
        for (ProblemSurvey problemSurvey : detailProblem) {
            problemSurvey.writeToParcel(out, flags);
        }
    }
}
