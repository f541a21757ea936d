package app.text;

import com.fasterxml.jackson.core.io.NumberInput;
import com.fasterxml.jackson.core.util.BufferRecycler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds text in one of three forms: a shared slice of a caller's array (inputStart >= 0), owned
 * segments (earlier full ones in segments plus currentSegment), or a cached String or array.
 * inputStart == -1 means the shared slice is not in use.
 */
public final class TextBuffer {
    private static final int MIN_SEGMENT_LEN = 1000;
    private static final int MAX_SEGMENT_LEN = 262144;

    // // // Configuration:

    private final BufferRecycler allocator;

    // // // Shared read-only input buffer:

    /**
     * 输入缓冲区，只读，不要变
     */
    private char[] inputBuffer;
    private int inputStart;
    private int inputLength;

    // // // Internal, segmented buffer

    /**
     * 存储解析的字符
     */
    private ArrayList segments;
    /**
     * 标识字符长度
     */
    private int segmentsCharCount;
    /**
     * 当前解析的字符
     */
    private char[] currentSegment;
    /**
     * currentSegment 的当前长度
     */
    private int currentSize;

    /**
     * 读取后的字符串
     */
    private String resultString;
    /**
     * 读取后的字符数组
     */
    private char[] resultArray;

    static final char[] EMPTY_CHARS = new char[0];
    /**
     * segmentedBuffer 是否使用的标识
     */
    private boolean segmentsUsed = false;

    public TextBuffer(BufferRecycler allocator) {
        this.allocator = allocator;
    }

    /**
     * 分配一个指定大小的 char 数组，如果存在 allocator 则从 allocator 中获取
     *
     * @param needed 大小
     * @return char 数组
     */
    private char[] allocBuffer(int needed) {
        // With an allocator the buffer comes from its pool under index 2 and goes back in
        // releaseBuffers(). Without one, at least 1000 chars are allocated.
        if (allocator != null) {
            return allocator.allocCharBuffer(BufferRecycler.CHAR_TEXT_BUFFER, needed);
        }
        return new char[Math.max(needed, MIN_SEGMENT_LEN)];
    }

    /**
     * 创建指定大小的 segment
     *
     * @param size segment 大小
     * @return 返回 segment
     */
    private char[] newSegment(int size) {
        return new char[size];
    }

    /**
     * Reached only when segmentsUsed is true, which implies segments was already created.
     * currentSegment is kept for reuse.
     */
    private void clearSegments() {
        segmentsUsed = false;
        // 分段存储的内容
        segments.clear();
        // 标识字符长度
        segmentsCharCount = 0;
        currentSize = 0;
    }

    private void expandSegments(int minSize) {
        if (segments == null) {
            segments = new ArrayList();
        }

        // Let's grow linearly by 50%, down-sizing if necessary
        char[] curr = currentSegment;
        segmentsUsed = true;
        segments.add(curr);
        // Counts the full segment length, so a segment must be completely filled before it is
        // pushed here.
        segmentsCharCount += curr.length;
        currentSize = 0;
        int oldLen = curr.length;

        // Grow by half, kept within 1000..262144: 400 gives 1000, 1000 gives 1500, 200000 gives
        // 262144.
        int newSize = oldLen + (oldLen >> 1);
        if (newSize < MIN_SEGMENT_LEN) {
            newSize = MIN_SEGMENT_LEN;
        }
        else if (newSize > MAX_SEGMENT_LEN) {
            newSize = MAX_SEGMENT_LEN;
        }
        currentSegment = newSegment(newSize);
    }

    /**
     * Priority follows which form is live: cached String, then shared slice, then the segments
     * joined in order.
     */
    private char[] buildContentsArray() {
        String str = resultString;
        if (str != null) {
            return str.toCharArray();
        }
        // Or perhaps we have non-segmented buffer we can use as is?
        final int start = inputStart;
        if (start >= 0) {
            final int len = inputLength;
            if (len < 1) {
                return EMPTY_CHARS;
            }
            if (start == 0) { // all good; but must perform defensive copy
                return Arrays.copyOf(inputBuffer, len);
            }
            // Otherwise, need to limit to subset
            return Arrays.copyOfRange(inputBuffer, start, start + len);
        }

        final int totalLen = size();
        if (totalLen < 1) {
            return EMPTY_CHARS;
        }
        final char[] result = newSegment(totalLen);
        int offset = 0;

        // could do a series of System.arrayCopy by segment, so
        // let's just do that
        ArrayList segs = segments;
        if (segs != null) {
            for (int i = 0, len = segs.size(); i < len; ++i) {
                char[] curr = (char[]) segs.get(i);
                int currLen = curr.length;
                System.arraycopy(curr, 0, result, offset, currLen);
                offset += currLen;
            }
        }
        // and, regardless, we'll then have segment added
        System.arraycopy(currentSegment, 0, result, offset, currentSize);
        return result;
    }

    /**
     * 将带推入的 buff 转换为 currentSegment
     *
     * @param needed 需要的大小
     */
    private void prepareForAppend(int needed) {
        // Moves the shared slice into an owned currentSegment sized for the slice plus the pending
        // append, so the text no longer depends on the caller's array.
        int oldLen = inputLength;
        inputLength = 0;

        char[] oldBuffer = inputBuffer;
        inputBuffer = null;
        int oldStart = inputStart;
        inputStart = -1; // indicates shared buffer not used

        // Is the current segment big enough?
        int needLen = oldLen + needed;

        if (currentSegment == null || needLen > currentSegment.length) {
            currentSegment = allocBuffer(needLen);
        }
        // oldBuffer and oldStart were saved before the fields were cleared, so this copy still
        // sees the slice.
        if (oldLen > 0) {
            System.arraycopy(oldBuffer, oldStart, currentSegment, 0, oldLen);
        }
        segmentsCharCount = 0;
        currentSize = oldLen;
    }

    public void append(char[] c, int start, int len) {
        // A shared slice is copied into owned storage first, so appending never writes into the
        // caller's array.
        if (inputStart >= 0) { // if cleared, will do fine too
            prepareForAppend(len);
        }

        // Cached results are no longer valid
        resultString = null;
        resultArray = null;

        // Room in current segment?
        char[] curr = currentSegment;
        int max = curr.length - currentSize;

        if (max >= len) {
            System.arraycopy(c, start, curr, currentSize, len);
            currentSize += len;
        } else {
            // No room for all, need to copy part(s):
            if (max > 0) {
                System.arraycopy(c, start, curr, currentSize, max);
                start += max;
                len -= max;
            }
            // First, let's move current segment to segment list:
            do {
                expandSegments(len);
                int amount = Math.min(currentSegment.length, len);
                System.arraycopy(c, start, currentSegment, 0, amount);
                currentSize += amount;
                start += amount;
                len -= amount;
            } while (len > 0);
        }
    }

    // // // Output conversions

    public char[] getContentsArray() {
        // Built once and cached until the next change; callers share the returned array.
        char[] result = resultArray;
        if (result == null) {
            resultArray = result = buildContentsArray();
        }
        return result;
    }

    /**
     * Parses in place when the text is contiguous (cached array, shared slice or a single
     * segment), and only builds a joined copy otherwise.
     */
    public BigDecimal contentsAsDecimal() {
        // Already got a pre-cut array?
        if (resultArray != null) {
            return NumberInput.parseBigDecimal(resultArray);
        }
        final int start = inputStart;
        if (start >= 0) {
            final char[] b = inputBuffer;
            if (b != null) {
                return NumberInput.parseBigDecimal(b, start, inputLength);
            }
        }
        // segmentsCharCount == 0 means all the text is in currentSegment.
        if (segmentsCharCount == 0 && currentSegment != null && resultString == null) {
            return NumberInput.parseBigDecimal(currentSegment, 0, currentSize);
        }
        // do char[] to BigDecimal conversion
        return NumberInput.parseBigDecimal(getContentsArray());
    }

    public double contentsAsDouble() {
        // Goes through the String form, which is cached as a side effect.
        return NumberInput.parseDouble(contentsAsString());
    }

    /**
     * The result is cached in resultString; empty content gives "".
     */
    public String contentsAsString() {
        String str = resultString;
        if (str == null) {
            // Has array been requested? Can make a shortcut, if so:
            char[] ra = resultArray;
            if (ra != null) {
                resultString = str = new String(ra);
            } else {
                // Do we use shared array?
                int start = inputStart;
                if (start >= 0) {
                    str = inputLength < 1 ? "" : new String(inputBuffer, start, inputLength);
                    resultString = str;
                } else { // nope, not shared
                    int segSize = segmentsCharCount;
                    int currSize = currentSize;
                    if (segSize == 0) { // only one segment?
                        str = currSize != 0 ? new String(currentSegment, 0, currSize) : "";
                        resultString = str;
                    } else {
                        // Need to calculate size now, to avoid realloc in StringBuilder
                        StringBuilder sb = new StringBuilder(segSize + currSize);
                        // First stored segments
                        if (segments != null) {
                            for (int i = 0, len = segments.size(); i < len; ++i) {
                                char[] curr = (char[]) segments.get(i);
                                sb.append(curr, 0, curr.length);
                            }
                        }
                        // And finally, current segment:
                        sb.append(currentSegment, 0, currentSize);
                        resultString = str = sb.toString();
                    }
                }
            }
        }
        return str;
    }

    // // // Other accessors:

    public char[] resetAndGetSegment() {
        inputStart = -1; // indicates shared buffer not used
        currentSize = 0;
        inputLength = 0;
        inputBuffer = null;
        resultString = null;
        resultArray = null;

        // 如果使用了 segmentedBuffer 则重置 segmentedBuffer，
        // 否则直接返回 currentSegment
        if (segmentsUsed) {
            clearSegments();
        }
        return currentSegment != null ? currentSegment : (currentSegment = allocBuffer(0));
    }

    /**
     * Enlarges currentSegment and keeps its chars; size and the segment count are unchanged.
     */
    public char[] growCurrentSegment() {
        char[] old = currentSegment;
        int oldLen = old.length;
        // Let's grow by 50% by default, but only by 25% past the maximum segment length
        int newLen = oldLen + (oldLen >> 1);
        // Example: 200000 would become 300000, which is over the cap, so it becomes 250000
        // instead.
        if (newLen > MAX_SEGMENT_LEN) {
            newLen = oldLen + (oldLen >> 2);
        }
        currentSegment = Arrays.copyOf(old, newLen);
        return currentSegment;
    }

    /**
     * 将 currentSegment 存储到 segments 列表中，并新申请一个 currentSegment
     */
    public char[] finishAndAllocSegment() {
        // Let's grow linearly by 50%, down-sizing if necessary
        if (segments == null) {
            segments = new ArrayList();
        }
        // The caller must have filled currentSegment to its full length, because that length, not
        // currentSize, is added to the count.
        segmentsUsed = true;
        segments.add(currentSegment);
        int oldLen = currentSegment.length;
        segmentsCharCount += oldLen;
        currentSize = 0;

        // Same growth rule as in expandSegments.
        int newSize = oldLen + (oldLen >> 1);
        if (newSize < MIN_SEGMENT_LEN) {
            newSize = MIN_SEGMENT_LEN;
        }
        else if (newSize > MAX_SEGMENT_LEN) {
            newSize = MAX_SEGMENT_LEN;
        }
        return (currentSegment = newSegment(newSize));
    }

    public char[] emptyAndGetCurrentSegment() {
        // Makes sure the current segment exists and has room for at least one more char
        if (inputStart >= 0) {
            // A shared slice is first copied into an owned segment with one spare char.
            prepareForAppend(1);
        } else {
            char[] curr = currentSegment;
            if (curr == null) {
                currentSegment = allocBuffer(0);
            } else if (currentSize >= curr.length) {
                // A full segment is pushed to the list and a larger one started, so the returned
                // array may be a new one.
                expandSegments(1);
            }
        }
        return currentSegment;
    }

    public int getCurrentSegmentSize() {
        return currentSize;
    }

    public char[] getCurrentSegment() {
        // Returns the contents as a single array, building one only if needed

        if (inputStart >= 0) { // shared copy from input buf
            // When shared, this is the caller's whole array; the text starts at getTextOffset()
            // and runs for size() chars.
            return inputBuffer;
        }

        char[] result = resultArray;

        if (result != null) {
            return result;
        }

        if (resultString != null) {
            return resultArray = resultString.toCharArray();
        }

        // Nope; but does it fit in just one segment?
        if (!segmentsUsed) {
            // Its length can exceed the content; only the first currentSize chars are text.
            return currentSegment;
        }

        // Nope, need to have/create a non-segmented array and return it
        return getContentsArray();
    }

    public int getTextOffset() {
        return inputStart >= 0 ? inputStart : 0;
    }

    /**
     * Only with an allocator is currentSegment handed back and dropped; without one it is kept for
     * reuse after clear().
     */
    public void releaseBuffers() {
        if (allocator == null) {
            clear();
        } else if (currentSegment != null) {
            // Let's first clear content
            clear();
            char[] buf = currentSegment;
            // Nulled before release so this buffer never writes into a recycled array.
            currentSegment = null;
            allocator.releaseCharBuffer(BufferRecycler.CHAR_TEXT_BUFFER, buf);
        }
    }

    // // // String building

    public void resetWithCopy(char[] buf, int start, int len) {
        // The text is copied, so the caller may reuse buf afterwards.
        inputBuffer = null;
        inputStart = -1;
        inputLength = 0;
        resultString = null;
        resultArray = null;

        // Room in current segment? If not, need a new one
        if (segmentsUsed) {
            clearSegments();
        } else {
            if (currentSegment == null) {
                // Sized for len up front when no segment exists yet; append grows further if
                // needed.
                currentSegment = allocBuffer(len);
            }
        }
        segmentsCharCount = 0;
        currentSize = 0;
        append(buf, start, len);
    }

    public void clear() {
        inputStart = -1;
        currentSize = 0;
        inputLength = 0;
        inputBuffer = null;
        resultString = null;
        resultArray = null;

        if (segmentsUsed) {
            clearSegments();
        }
    }

    /**
     * No copy is made: buf must stay unchanged while this buffer reads from it. Earlier segments
     * are cleared.
     */
    public void resetWithShared(char[] buf, int start, int len) {
        resultString = null;
        resultArray = null;

        // No longer using main segment?
        inputBuffer = buf;
        inputStart = start;
        inputLength = len;
        // And considering buffers released, perhaps
        if (segmentsUsed) {
            clearSegments();
        }
    }

    @Override
    public String toString() {
        return contentsAsString();
    }

    /**
     * The String becomes the content; currentSegment is kept only as spare capacity.
     */
    public void resetWithString(String value) {
        inputBuffer = null;
        inputStart = -1;
        inputLength = 0;

        resultString = value;
        resultArray = null;
        if (segmentsUsed) {
            clearSegments();
        }
        currentSize = 0;
    }

    /**
     * Not checked against the segment length. Used after writing directly into the array from
     * resetAndGetSegment().
     */
    public void setCurrentLength(int length) {
        currentSize = length;
    }

    /**
     * Checks the forms in the order they take effect: shared slice, cached array, cached String,
     * then segments.
     */
    public int size() {
        if (inputStart >= 0) { // shared copy from input buf
            return inputLength;
        }
        if (resultArray != null) {
            return resultArray.length;
        }
        if (resultString != null) {
            return resultString.length();
        }
        // local segments? just sum
        return segmentsCharCount + currentSize;
    }

}
