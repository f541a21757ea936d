/*
 * Holds an exact sequence of int words and tests whole arrays against it. fromWords keeps the
 * first four words in fields and copies any remaining words into a tail. matches accepts an array
 * only when its length and every word agree. The single-value and pair checks never accept
 * anything.
 */
package app.match;

import java.util.Arrays;

public final class PatternRule
extends PatternBase {
	private final int firstWord;
	private final int secondWord;
	private final int thirdWord;
	private final int fourthWord;
	private final int[] tail;
	private final int length;

	PatternRule(String name, int type, int firstWord, int secondWord, int thirdWord, int fourthWord, int[] tail, int length) {
		super(name, type);
		this.firstWord = firstWord;
		this.secondWord = secondWord;
		this.thirdWord = thirdWord;
		this.fourthWord = fourthWord;
		this.tail = tail;
		this.length = length;
	}

	/**
	 * Compares positions 4 through length-1 against the tail. It is reached only from the switch's
	 * default branch, that is, for lengths outside 4 to 8.
	 */
	private final boolean matchesTail(int[] words) {
		int tailLength = this.length - 4;
		for (int i = 0; i < tailLength; ++i) {
			if (words[i + 4] == this.tail[i]) continue;
			return false;
		}
		return true;
	}

	// The first four words are kept in fields, the rest (if any) form the tail.
	public static PatternRule fromWords(String name, int type, int[] words, int length) {
		// Fewer than four words cannot fill the four fixed fields, so such input is rejected with
		// an exception that has no message.
		if (length < 4) {
			throw new IllegalArgumentException();
		}
		int first = words[0];
		int second = words[1];
		int third = words[2];
		int fourth = words[3];
		// The copy detaches the rule from the caller's array. With exactly four words the tail
		// stays null, and matches never reads it because length 4 takes case 4.
		int[] tail = length - 4 > 0 ? Arrays.copyOfRange(words, 4, length) : null;
		return new PatternRule(name, type, first, second, third, fourth, tail, length);
	}

	@Override
	public boolean acceptsOne(int value) {
		return false;
	}

	@Override
	public boolean acceptsPair(int first, int second) {
		return false;
	}

	@Override
	public boolean matches(int[] words, int length) {
		// Rejecting on a length mismatch first means the indexing below only reads positions that
		// the stored rule also has.
		if (length != this.length) {
			return false;
		}
		if (words[0] != this.firstWord) {
			return false;
		}
		if (words[1] != this.secondWord) {
			return false;
		}
		if (words[2] != this.thirdWord) {
			return false;
		}
		if (words[3] != this.fourthWord) {
			return false;
		}
		// Short tails are compared inline, each case falling through to the next.
		switch (length) {
			// Default is listed first but still runs only when no case matches. For length 6, case
			// 6 checks words[5] against tail[1], falls into case 5 to check words[4] against
			// tail[0], then case 4 ends the switch and true is returned.
			default: {
				return this.matchesTail(words);
			}
			case 8: {
				if (words[7] != this.tail[3]) return false;
			}
			case 7: {
				if (words[6] != this.tail[2]) return false;
			}
			case 6: {
				if (words[5] != this.tail[1]) return false;
			}
			case 5: {
				if (words[4] != this.tail[0]) return false;
			}
			case 4: 
		}
		return true;
	}
}
