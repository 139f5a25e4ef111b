/*
 * Groups three enums that tie each OCR mode, output format and recognition language to a fixed
 * integer code, read through value() or id() rather than ordinal(). Format codes are distinct
 * powers of two, so several can be OR-ed into one mask and each recovered from it. Language also
 * overrides toString with a display name.
 */
package zaltero.demo.application;

public class Ocr{
    enum Mode{
        ACCURATE(0),
        FAST(1),
        BALANCED(2);

        private final int _value;

        Mode(int value) { _value = value; }

        int value() { return _value; }
    }

    enum Format{
        XML(1024),
        RTF(2),
        TXT(4),
        EXCEL(8),
        POWERPOINT(16),
        HTML(32),
        CSV(64);

        private final int _value;

        Format(int value) { _value = value; }

        int value() { return _value; }
    }

    enum Language {
        ENGLISH(39) 				{ public String toString()	{return "English"; }},
        FRENCH(51) 					{ public String toString()	{return "French"; }},
        GERMAN(58) 					{ public String toString()	{return "German"; }},
        PORTUGUESE_BRAZILIAN(61) 	{ public String toString()	{return "PortugueseBrazilian"; }},
        PORTUGUESE_STANDARD(135) 	{ public String toString()	{return "PortugueseStandard"; }},
        SPANISH(158) 				{ public String toString()	{return "Spanish"; }};

        private final int _id;

        Language(int id) { _id = id; }

        int id() { return _id; }
    }
};
