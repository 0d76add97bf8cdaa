package edu.illinois.mobius.atomic.pepa.legacy;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayDeque;
import java.util.Deque;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;

/**
 * Scanner for PEPAParser. Each token is a Symbol(sym, line, column, value), line and column
 * counted from 1: STRN carries its String, NUMB a Double, INTNUMB an Integer.
 *
 * The same characters stand for process operators and for arithmetic/comparison operators
 * (+ - * / &lt; &gt; ||), so the scanner keeps the bracket context: inside [ ], after the comma or
 * '!' of an activity ( , ) and after ':=' it is in an expression and gives the E... tokens;
 * elsewhere the process tokens. '&lt;' in a process opens a cooperation set closed by '&gt;'.
 * Comments are // to the end of the line and /* ... *&#47;.
 */
public class Yylex implements Scanner {
	private static final char PROCESS = 'P', EXPRESSION = 'E', PAREN = 'A', SET = 'S';

	private final Reader reader;
	private String text;
	private int pos, line = 1, column = 1;
	private final Deque<Character> context = new ArrayDeque<Character>();

	public Yylex(Reader reader) {
		this.reader = reader;
		context.push(PROCESS);
	}

	public Symbol next_token() throws IOException {
		if (text == null) {
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[4096];
			for (int n; (n = reader.read(buf)) > 0; )
				sb.append(buf, 0, n);
			text = sb.toString();
		}
		skipBlanksAndComments();
		int l = line, c = column;
		if (pos >= text.length())
			return new Symbol(sym.EOF, l, c, null);
		char ch = text.charAt(pos);

		if (Character.isLetter(ch) || ch == '_') {
			int start = pos;
			while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_'))
				advance();
			String word = text.substring(start, pos);
			if (word.equals("infty") || word.equals("T"))
				return new Symbol(sym.TOP, l, c, word);
			return new Symbol(sym.STRN, l, c, word);
		}
		if (Character.isDigit(ch))
			return number(l, c);

		advance();
		char top = context.peek();
		boolean expr = top == EXPRESSION;
		switch (ch) {
		case '(':
			context.push(expr ? EXPRESSION : PAREN);
			return new Symbol(sym.LPAREN, l, c, null);
		case ')':
			pop();
			return new Symbol(sym.RPAREN, l, c, null);
		case '[':
			context.push(EXPRESSION);
			return new Symbol(sym.LBRACK, l, c, null);
		case ']':
			pop();
			return new Symbol(sym.RBRACK, l, c, null);
		case '{':
			context.push(SET);
			return new Symbol(sym.LSET, l, c, null);
		case '}':
			pop();
			return new Symbol(sym.RSET, l, c, null);
		case ',':
			if (top == PAREN)
				replaceTop(EXPRESSION); // the rate of an activity follows
			return new Symbol(sym.COMMA, l, c, null);
		case ';':
			context.clear();
			context.push(PROCESS);
			return new Symbol(sym.SEMI, l, c, null);
		case '.':
			return new Symbol(sym.DOT, l, c, null);
		case '?':
			return new Symbol(sym.QUEST, l, c, null);
		case '#':
			return new Symbol(sym.HASH, l, c, null);
		case '%':
			return new Symbol(sym.PERC, l, c, null);
		case ':':
			if (take('=')) {
				context.clear();
				context.push(EXPRESSION); // a variable definition
				return new Symbol(sym.ASSIGNS, l, c, null);
			}
			break;
		case '=':
			if (take('='))
				return new Symbol(sym.EQUALSEQUALS, l, c, null);
			if (take('>'))
				return new Symbol(sym.IMPLIES, l, c, null);
			return new Symbol(sym.EQUALS, l, c, null);
		case '!':
			if (take('='))
				return new Symbol(sym.NOTEQUALS, l, c, null);
			if (top == PAREN)
				replaceTop(EXPRESSION); // output activity (a!e, r)
			return new Symbol(sym.ENOT, l, c, null);
		case '&':
			if (take('&'))
				return new Symbol(sym.EAND, l, c, null);
			break;
		case '|':
			if (take('|'))
				return new Symbol(expr ? sym.EOR : sym.PAR, l, c, null);
			break;
		case '<':
			if (expr)
				return new Symbol(sym.ELT, l, c, null);
			context.push(SET);
			return new Symbol(sym.LCOOP, l, c, null);
		case '>':
			if (expr)
				return new Symbol(sym.EGT, l, c, null);
			if (top == SET)
				pop();
			return new Symbol(sym.RCOOP, l, c, null);
		case '+':
			return new Symbol(expr ? sym.EPLUS : sym.SUM, l, c, null);
		case '-':
			return new Symbol(expr ? sym.EMINUS : sym.MINUS, l, c, null);
		case '*':
			return new Symbol(expr ? sym.ETIMES : sym.MULT, l, c, null);
		case '/':
			return new Symbol(expr ? sym.EDIV : sym.HIDE, l, c, null);
		default:
			break;
		}
		// a character no token starts with: the parser recovers at the next ';'
		return new Symbol(sym.error, l, c, String.valueOf(ch));
	}

	private Symbol number(int l, int c) {
		int start = pos;
		boolean real = false;
		skipDigits();
		if (pos + 1 < text.length() && text.charAt(pos) == '.' && Character.isDigit(text.charAt(pos + 1))) {
			real = true;
			advance();
			skipDigits();
		}
		if (pos < text.length() && (text.charAt(pos) == 'e' || text.charAt(pos) == 'E')) {
			int mark = pos + 1;
			if (mark < text.length() && (text.charAt(mark) == '+' || text.charAt(mark) == '-'))
				mark++;
			if (mark < text.length() && Character.isDigit(text.charAt(mark))) {
				real = true;
				while (pos < mark)
					advance();
				skipDigits();
			}
		}
		String digits = text.substring(start, pos);
		if (!real) {
			try {
				return new Symbol(sym.INTNUMB, l, c, Integer.valueOf(digits));
			} catch (NumberFormatException e) {
				// too large for an int: read it as a real
			}
		}
		return new Symbol(sym.NUMB, l, c, Double.valueOf(digits));
	}

	private void skipDigits() {
		while (pos < text.length() && Character.isDigit(text.charAt(pos)))
			advance();
	}

	private void skipBlanksAndComments() {
		while (pos < text.length()) {
			char ch = text.charAt(pos);
			if (Character.isWhitespace(ch)) {
				advance();
			} else if (text.startsWith("//", pos)) {
				while (pos < text.length() && text.charAt(pos) != '\n')
					advance();
			} else if (text.startsWith("/*", pos)) {
				int end = text.indexOf("*/", pos + 2);
				int stop = end < 0 ? text.length() : end + 2;
				while (pos < stop)
					advance();
			} else {
				return;
			}
		}
	}

	private void advance() {
		if (text.charAt(pos++) == '\n') {
			line++;
			column = 1;
		} else {
			column++;
		}
	}

	private boolean take(char expected) {
		if (pos < text.length() && text.charAt(pos) == expected) {
			advance();
			return true;
		}
		return false;
	}

	private void pop() {
		if (context.size() > 1)
			context.pop();
	}

	private void replaceTop(char kind) {
		context.pop();
		context.push(kind);
	}
}
