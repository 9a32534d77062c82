package unnamed;

import java.util.NoSuchElementException;

public final class Tokenizer {
    private int position = 0;
    private String delimiters;
    private boolean delimsFlag;
    private char maxDelim;
    private int length;
    private int savedPosition;
    private boolean returnDelims;
    private String text;

    public Tokenizer(String text, String delimiters) {
        this(text, delimiters, false);
    }

    private Tokenizer(String text, String delimiters, boolean returnDelimiters) {
        this.savedPosition = -1;
        this.delimsFlag = false;
        this.text = text;
        this.length = text.length();
        this.delimiters = delimiters;
        this.returnDelims = false;
        this.computeMaxDelim();
    }

    public final int countTokens() {
        int count = 0;
        int index = this.position;
        while (index < this.length) {
            index = this.skipDelimiters(index);
            if (index >= this.length) break;
            index = this.scanToken(index);
            ++count;
        }
        return count;
    }

    public final String nextToken() {
        this.position = this.savedPosition >= 0 ? this.savedPosition : this.skipDelimiters(this.position);
        this.delimsFlag = false;
        this.savedPosition = -1;
        if (this.position >= this.length) {
            throw new NoSuchElementException();
        }
        int start = this.position;
        this.position = this.scanToken(this.position);
        return this.text.substring(start, this.position);
    }

    private int scanToken(int start) {
        int index = start;
        char current;
        while (index < this.length && ((current = this.text.charAt(index)) > this.maxDelim || this.delimiters.indexOf(current) < 0)) {
            ++index;
        }
        if (this.returnDelims && start == index && (current = this.text.charAt(index)) <= this.maxDelim && this.delimiters.indexOf(current) >= 0) {
            ++index;
        }
        return index;
    }

    private void computeMaxDelim() {
        if (this.delimiters == null) {
            this.maxDelim = '\u0000';
            return;
        }
        char max = '\u0000';
        int i = 0;
        while (i < this.delimiters.length()) {
            char current;
            if (max < (current = this.delimiters.charAt(i))) {
                max = current;
            }
            ++i;
        }
        this.maxDelim = max;
    }

    private int skipDelimiters(int start) {
        if (this.delimiters == null) {
            throw new NullPointerException();
        }
        int index = start;
        char current;
        while (!this.returnDelims && index < this.length && (current = this.text.charAt(index)) <= this.maxDelim && this.delimiters.indexOf(current) >= 0) {
            ++index;
        }
        return index;
    }
}
