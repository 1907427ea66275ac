/*
 * Expands a Boolean expression into a sum of products, returned as product strings joined by '+'.
 * In the expression, + is OR, * or adjacency is AND, and ' is NOT. simplify first makes each AND
 * explicit and wraps the input in parentheses. It then evaluates the input with an operand stack
 * and an operator stack, reducing at each ')' and at a '+' that follows a '*'. multiply
 * distributes two sums, and expandDigits turns a pattern containing 2s into all of its 0/1
 * strings.
 */
package app.algebra.util;

import app.kmap.Implicant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public class BooleanSimplifier {
    public final String source;
    public ArrayList<Implicant> terms;
    public String label;

    public BooleanSimplifier(String source) {
        this.source = source;
    }

    public final String simplify(String source) {
        // Spaces and then empty "()" pairs are dropped first, so a space never hides a neighbour
        // from the implicit AND below and no operand-less group is left on the stacks.
        String s = source.replace(" ", "").replaceAll("\\(\\)", "");
        char[] chars = s.toCharArray();
        int len = chars.length;
        StringBuilder sb = new StringBuilder("(");
        // Inserts '*' after an operand or ' that comes before '(', after ')' or ' that comes
        // before an operand, and between ')('; for example a(b+c)'d becomes (a*(b+c)'*d).
        for(int i=0;i<len;++i) {
            char c = chars[i];
            if(c==' ') continue;
            sb.append(c);
            if(i < len-1) {
                char nextChar = chars[i+1];
                if((!isOperator(c) && nextChar=='(') ||
                        ((c==')' || c=='\'') && !isOperator(nextChar) && nextChar != '\'') ||
                        (c==')' && nextChar=='(')) {
                    sb.append("*");
                }
            }
        }
        sb.append(")");
        s = sb.toString();
        chars = s.toCharArray();
        len = chars.length;

        final Stack<String> stack = new Stack<>();
        final Stack<Character> stackOp = new Stack<>();


        // A reduction that must see the same character again does i--, so the ++i at the end of
        // the loop reads that character again.
        for(int i=0;i<len;) {
            char c = chars[i];
            if(!isOperator(c) && c!='\'') {
                sb = new StringBuilder();
                while(i<len && !isOperator(chars[i])) {
                    sb.append(chars[i]);
                    i++;
                }
                // Steps back onto the operator where the scan stopped; quotes are not operators,
                // so a' is read as one operand.
                i--;
                stack.push(sb.toString());
            } else {
                switch (c) {
                    case ')':
                        // Each visit to a ')' reduces one operator. '+' and '*' combine the top
                        // two operands and revisit the ')', while '(' closes the group.
                        char op = stackOp.pop();
                        sb = new StringBuilder(stack.pop());
                        if(op == '+') {
                            String t1 = sb.toString(), t2 = stack.pop();
                            HashSet<String> set = new HashSet<>();
                            // The terms of both sums go into a HashSet, so a repeated term is kept
                            // once and term order is lost.
                            set.addAll(Arrays.asList(t1.split("\\+")));
                            set.addAll(Arrays.asList(t2.split("\\+")));
                            sb = new StringBuilder();
                            for(String val:set) sb.append(val).append("+");
                            sb.deleteCharAt(sb.length()-1);
                            i--;
                        } else if(op == '(') {
                            stack.push(sb.toString());
                            break;
                        } else if(op == '*') {
                            sb = new StringBuilder(multiply(sb.toString(), stack.pop()));
                            i--;
                        }
                        stack.push(sb.toString());
                        break;
                    case '\'':
                        // Applies De Morgan's rule to the top sum. Each term becomes a
                        // parenthesised group, and simplify multiplies the groups out: (a+b)'
                        // becomes (a')(b'), which gives b'a'.
                        String t1 = stack.pop();
                        sb = new StringBuilder();
                        for (String t : t1.split("\\+")) {
                            sb.append("(");
                            StringBuilder localSB = new StringBuilder();
                            if(t.length()==1) {
                                localSB.append(t).append("'");
                            } else if(t.length()==2 && t.contains("'")) {
                                localSB.append(t, 0, 1);
                            } else {
                                char[] termChars = t.toCharArray();
                                int termLen = termChars.length;
                                // A product such as ab' becomes a'+b: a literal followed by '
                                // loses the quote, every other literal gains one, and the trailing
                                // + is trimmed.
                                for(int off=0;off<termLen;off++) {
                                    localSB.append(termChars[off]);
                                    if(off < termLen-1 && termChars[off+1]=='\'') off++;
                                    else localSB.append("'");
                                    localSB.append("+");
                                }
                                localSB.setLength(localSB.length()-1);
                            }
                            sb.append(localSB);
                            sb.append(")");
                        }
                        t1 = sb.toString();
                        stack.push(simplify(t1));
                        break;
                    case '+':
                        // AND binds tighter than OR, so a pending '*' is reduced first and this
                        // '+' is read again.
                        if(!stackOp.isEmpty() && stackOp.peek() == '*') {
                            stack.push(multiply(stack.pop(), stack.pop()));
                            stackOp.pop();
                            i--;
                            break;
                        }
                    default:
                        stackOp.push(c);
                        break;
                }
            }
            ++i;
        }
        // The outer parentheses leave one operand here. An empty input instead reaches ')' with no
        // operand, and the pop throws EmptyStackException.
        return stack.pop();
    }

    public final boolean isOperator(char c) {
        return c=='(' || c==')' || c=='+' || c=='*';
    }

    public final String multiply(String s1, String s2) {
        HashSet<String> set = new HashSet<>();
        // Every term of s1 is joined to every term of s2; for example, a+b times c gives ac and
        // bc.
        for(String m1:s1.split("\\+"))
            for(String m2:s2.split("\\+")) set.add(m1+m2);
        StringBuilder sb = new StringBuilder();
        for(String val:set) sb.append(val).append("+");
        sb.deleteCharAt(sb.length()-1);
        s1 = sb.toString();
        return s1;
    }

    /**
     * Replaces each 2 at or after offset with both 0 and 1, so k twos give 2^k strings; for
     * example, 121 yields 101 and 111. replaceFirst hits the 2 at offset only when no 2 comes
     * before it, which holds when the method starts at offset 0.
     */
    public final void expandDigits(Set<String> set,String s,int offset) {
        do {
            if(offset == s.length()) {
                set.add(s);
                return;
            }
            if(s.charAt(offset) == '2') {
                String t = s.replaceFirst("2","0");
                expandDigits(set,t,offset+1);
                s = s.replaceFirst("2","1");
            }
            offset++;
        } while(true);
    }
}
