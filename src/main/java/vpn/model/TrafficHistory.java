/*
 * Keeps a three-tier history of cumulative traffic counters and reports the growth since the last
 * sample. Every sample goes into the minute list. A sample that opens a new minute bucket is also
 * copied to the hour list, and one that also opens a new hour bucket is copied to the archive.
 * When a tier promotes a sample, entries five or more intervals older are dropped from that tier,
 * while the archive is never trimmed. The object is Parcelable, writing the three lists and the
 * two latest markers in a fixed order.
 */
package vpn.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class TrafficHistory implements Parcelable {

    private LinkedList<TrafficSample> minuteSamples = new LinkedList<TrafficSample>();
    private LinkedList<TrafficSample> hourSamples = new LinkedList<TrafficSample>();
    private LinkedList<TrafficSample> archiveSamples = new LinkedList<TrafficSample>();
    private TrafficSample latestMinuteSample;
    private TrafficSample latestHourSample;

    public TrafficHistory() {}

    private void addSample(TrafficSample sample) {
        minuteSamples.add(sample);

        if (latestMinuteSample == null) {
            // Epoch-zero markers make the first real sample fall into a later minute and a later
            // hour, so it is copied to both coarser lists.
            latestMinuteSample = new TrafficSample(0, 0, 0);
            latestHourSample = new TrafficSample(0, 0, 0);
        }

        updateSamples(sample, true);
    }

    private void updateSamples(TrafficSample sample, boolean minuteTier) {
        LinkedList<TrafficSample> samples, archive;
        long bucketMillis, lastTimeStamp;
        Set<TrafficSample> removeItems;

        removeItems = new HashSet<TrafficSample>();

        if (minuteTier) {
            samples = minuteSamples;
            archive = hourSamples;
            lastTimeStamp = latestMinuteSample.timestamp;
            bucketMillis = 60 * 1000;
        } else {
            samples = hourSamples;
            archive = archiveSamples;
            lastTimeStamp = latestHourSample.timestamp;
            bucketMillis = 60 * 60 * 1000;
        }

        // Buckets are whole multiples of the interval since the epoch, so hours follow UTC hour
        // boundaries, not the time since the last promotion.
        if ((sample.timestamp / bucketMillis) > (lastTimeStamp / bucketMillis)) {
            // Add the sample to the next coarser list.
            archive.add(sample);

            if (minuteTier) {
                latestMinuteSample = sample;

                // The hour tier is checked only when a new minute starts, so the archive can only
                // receive samples already promoted to the hour list.
                updateSamples(sample, false);
            } else {
                latestHourSample = sample;
            }

            // Remove samples that are five or more intervals old.
            for (TrafficSample s : samples) {
                // The new sample has a difference of 0 and is always kept. For a sample at
                // 10:07:30, an entry from 10:02:30 gives 300000/60000 = 5 and is removed, while
                // one from 10:02:31 gives 4 and stays. Removal matches by identity, since
                // TrafficSample does not override equals.
                if (((sample.timestamp - s.timestamp) / bucketMillis) >= 5) {
                    removeItems.add(s);
                }
            }

            samples.removeAll(removeItems);
        }
    }

    TrafficDelta recordTraffic(long bytesIn, long bytesOut) {
        TrafficSample sample = new TrafficSample(bytesIn, bytesOut, System.currentTimeMillis());
        // The delta is computed before the sample is stored, so it compares against the previous
        // latest sample. For example, 1000 bytes in before and 1500 now gives 500.
        TrafficDelta delta = deltaFrom(sample);
        addSample(sample);

        return delta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TrafficDelta deltaFrom(TrafficSample sample) {
        TrafficSample latest;

        if (minuteSamples.size() == 0) {
            // With no history, the start is an all-zero sample, so the first delta equals the full
            // counters.
            latest = new TrafficSample(0, 0, System.currentTimeMillis());

        } else {
            latest = minuteSamples.getLast();
        }

        if (sample == null) {
            // With a null argument, the end sample falls back to the minute entry before the last
            // one, or to the last entry when fewer than two exist.
            if (minuteSamples.size() < 2) {
                sample = latest;

            } else {
                sample = minuteSamples.get(minuteSamples.size() - 2);
            }
        }

        return new TrafficDelta(latest, sample);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order must match the read order in the Parcel constructor.
        out.writeList(minuteSamples);
        out.writeList(hourSamples);
        out.writeList(archiveSamples);
        out.writeParcelable(latestMinuteSample, 0);
        out.writeParcelable(latestHourSample, 0);
    }

    public static final Parcelable.Creator<TrafficHistory> CREATOR = new Parcelable.Creator<TrafficHistory>() {
        public TrafficHistory createFromParcel(Parcel in) {
            return new TrafficHistory(in);
        }

        public TrafficHistory[] newArray(int size) {
            return new TrafficHistory[size];
        }
    };

    protected TrafficHistory(Parcel in) {
        // Reads into the lists the field initializers already created, in the same order used by
        // writeToParcel.
        in.readList(minuteSamples, getClass().getClassLoader());
        in.readList(hourSamples, getClass().getClassLoader());
        in.readList(archiveSamples, getClass().getClassLoader());
        latestMinuteSample = in.readParcelable(getClass().getClassLoader());
        latestHourSample = in.readParcelable(getClass().getClassLoader());
    }

    static class TrafficDelta {
        private final TrafficSample startSample;
        private final TrafficSample endSample;

        private TrafficDelta(TrafficSample startSample, TrafficSample endSample) {
            this.startSample = startSample;
            this.endSample = endSample;
        }

        public long getBytesInDelta() {
            // Clamped at zero, so a counter that drops, for example after a reset, reports 0
            // rather than a negative value.
            return Math.max(0L, this.endSample.bytesIn - this.startSample.bytesIn);
        }

        public long getBytesOutDelta() {
            return Math.max(0L, this.endSample.bytesOut - this.startSample.bytesOut);
        }

        public long getBytesIn() {
            return this.endSample.bytesIn;
        }

        public long getBytesOut() {
            return this.endSample.bytesOut;
        }
    }

    public static class TrafficSample implements Parcelable {
        public final long timestamp;
        public final long bytesIn;
        public final long bytesOut;

        private TrafficSample(long in, long out, long timestamp) {
            this.bytesIn = in;
            this.bytesOut = out;
            this.timestamp = timestamp;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The parcel order is timestamp, in, out, while the constructor takes timestamp last;
            // both parcel methods must keep the same order.
            out.writeLong(this.timestamp);
            out.writeLong(this.bytesIn);
            out.writeLong(this.bytesOut);
        }

        public static final Parcelable.Creator<TrafficSample> CREATOR = new Parcelable.Creator<TrafficSample>() {
            public TrafficSample createFromParcel(Parcel in) {
                return new TrafficSample(in);
            }

            public TrafficSample[] newArray(int size) {
                return new TrafficSample[size];
            }
        };

        private TrafficSample(Parcel in) {
            this.timestamp = in.readLong();
            this.bytesIn = in.readLong();
            this.bytesOut = in.readLong();
        }
    }
}
