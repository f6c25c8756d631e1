package com.fenbetor.signfamily.entity.followup;

/**
 * 随访公用对象
 */
public class MultiData implements Comparable<MultiData> {
    private Followup mFollowup;

    private FollowupPregnantInfo mPregnantInfo;

    /**
     * Type "8" stores t as a FollowupPregnantInfo; any other type, null included, stores it as a
     * Followup. A t of the wrong class throws ClassCastException here. Only one slot is replaced
     * and the other keeps its earlier value.
     */
    public <T> void setData(T t, String type) {
        this.mType = type;
        if ("8".equals(type)) {
            mPregnantInfo = (FollowupPregnantInfo) t;
        } else {
            mFollowup = (Followup) t;
        }

    }

    public String getType() {
        return mType;
    }

    /**
     * Changes only the tag. Stored data is not moved, so the tag can stop matching the filled
     * slot.
     */
    public void setType(String type) {
        this.mType = type;
    }

    private String mType;

    public FollowupPregnantInfo getPregnantInfo() {
        return mPregnantInfo;
    }

    public Followup getFollowup() {
        return mFollowup;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(String type) {
        // Picks the slot by the argument, not by mType. The cast is unchecked, so a wrong T fails
        // only where the caller uses the result.
        return "8".equals(type) ? (T) mPregnantInfo : (T) mFollowup;
    }

    @Override
    public int compareTo(MultiData another) {
        // When neither type is "8", both objects need a Followup whose getSfrq() is not null,
        // or this throws NullPointerException. Type "8" entries are equal to each other and
        // sort after every other entry.
        boolean mine = "8".equals(mType);
        boolean theirs = "8".equals(another.getType());
        if (!mine && !theirs) {
            return mFollowup.getSfrq().compareTo(another.getFollowup().getSfrq());
        } else {
            return mine == theirs ? 0 : (mine ? 1 : -1);
        }
    }
}
