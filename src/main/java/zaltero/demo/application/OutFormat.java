/*
 * Lists the PDF output variants, each with an integer code from value() and a readable label from
 * toString. The codes do not follow declaration order, so value(), not ordinal(), gives the code.
 */
package zaltero.demo.application;

public enum OutFormat {
    PDF_1_7(80) 	{ public String toString()	{return "PDF 1.7"; }},
    PDF_A1B(51) 	{ public String toString()	{return "PDF/A-1b"; }},
    PDF_A2U(81) 	{ public String toString()	{return "PDF/A-2u"; }},
    PDF_A2B(82) 	{ public String toString()	{return "PDF/A-2b"; }},
    PDF_A2A(83) 	{ public String toString()	{return "PDF/A-2a"; }},
    PDF_A3U(111) 	{ public String toString()	{return "PDF/A-3u"; }},
    PDF_A3B(112) 	{ public String toString()	{return "PDF/A-3b"; }},
    ;

    private final int _value;
    OutFormat(int value) { this._value = value; }

    int value() {return _value;}
}
