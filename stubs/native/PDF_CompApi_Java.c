/*
 * Stand-in for the PDF Compressor SDK's native library PDF_CompApi_Java, which can't be had here.
 * It is a small working replacement written over JNI from what the Java callers in
 * zaltero.pdfCompressor need: every native method that PDF_CompApiJNI declares, and nothing else.
 * The PDF work is handed on to Debian's programs, found on PATH and run as child processes:
 * gs (ghostscript), tesseract, zbarimg (zbar-tools) and soffice (LibreOffice).
 * It holds no licence, and nothing can give it one.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <dirent.h>
#include <errno.h>
#include <fcntl.h>
#include <ftw.h>
#include <limits.h>
#include <pthread.h>
#include <spawn.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>
#include <sys/wait.h>
#include <unistd.h>
#include "zaltero_pdfCompressor_PDF_CompApiJNI.h"

#define F(name) Java_zaltero_pdfCompressor_PDF_1CompApiJNI_##name

extern char **environ;

/* The property table: each JobConfig holds one value a property. */
enum { STR, INT, BOOL };

static const struct { const char *name; int type; const char *def; } PROPS[] = {
	{"name", STR, ""}, {"inputFolder", STR, ""}, {"inputFile", STR, ""}, {"outputFolder", STR, ""},
	{"outputRenamingTemplate", STR, "{name}_out"},
	/* the passwords, in PasswordType's order */
	{"PDFInputOpenPassword", STR, ""}, {"PDFInputPermissionPassword", STR, ""},
	{"PDFOutputOpenPassword", STR, ""}, {"PDFOutputPermissionPassword", STR, ""},
	{"FTPInputOpenPassword", STR, ""}, {"FTPOutputOpenPassword", STR, ""},
	{"priority", INT, "0"}, {"inputFormats", INT, "0"}, {"ocrOutputFormats", INT, "0"},
	{"documentClass", INT, "0"}, {"outputFormat", INT, "80"}, {"quality", INT, "50"},
	{"fastOcr", INT, "1"},
	{"includeSubFolders", BOOL, "0"}, {"mergeInput", BOOL, "0"}, {"overwriteOutput", BOOL, "0"},
	{"splitOutputByPages", BOOL, "0"}, {"detectBarcodes", BOOL, "0"},
	{"splitOutputByBarcodes", BOOL, "0"}, {"ocr", BOOL, "0"}, {"deskew", BOOL, "0"},
	{"autoDetectOrientation", BOOL, "0"},
};
#define NPROPS ((int) (sizeof PROPS / sizeof PROPS[0]))
#define FIRST_PASSWORD 5
#define NPASSWORDS 6

/* The OCR language table, as Ocr.Language names its entries. */
static const struct { int id; const char *name, *code; } LANGS[] = {
	{39, "English", "eng"}, {51, "French", "fra"}, {58, "German", "deu"},
	{61, "PortugueseBrazilian", "por"}, {135, "PortugueseStandard", "por"}, {158, "Spanish", "spa"},
};
#define NLANGS ((int) (sizeof LANGS / sizeof LANGS[0]))

typedef struct {
	char *str[NPROPS];
	long num[NPROPS];
	unsigned langs;
} Config;

typedef struct {
	jobject obj;
} Callback;

/* JobState and ProcessStep values */
enum { NEW = 1, RUNNING = 3, FINISHED = 4, ABORTED = 5, FAILED = 7 };
enum { START, COMPRESS, RECODE, FORMAT, OCR, CONV };
static const char *STEPS[] = {"START", "COMPRESS", "RECODE", "FORMAT", "OCR", "CONV"};

typedef struct {
	long id;
	Config *cfg;
	jobject cb;
	JNIEnv *env;
	int state, result, thread_active, deleted;
	volatile int abort_req;
	char *err, *out;
	size_t outlen;
	char tmp[32];
} Job;

typedef struct {
	char **v;
	int n, cap;
} List;

#define CFG(p) ((Config *) (intptr_t) (p))
#define JOB(p) ((Job *) (intptr_t) (p))

static JavaVM *vm;
static jclass api_class, exc_class, status_class;
static jmethodID director_mid, exc_init;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int initialized;
static char *debug_log;
static long next_job_id = 1;

/* ---- strings ---- */

/* A Java string as malloc'd UTF-8; null gives "". */
static char *cstr(JNIEnv *env, jstring s)
{
	jsize n = s ? (*env)->GetStringLength(env, s) : 0;
	jchar *u = malloc((n + 1) * sizeof(jchar));
	char *out = malloc(n * 3 + 1), *o = out;
	if (n)
		(*env)->GetStringRegion(env, s, 0, n, u);
	for (jsize i = 0; i < n; i++) {
		unsigned c = u[i];
		if (c >= 0xD800 && c < 0xDC00 && i + 1 < n && u[i + 1] >= 0xDC00 && u[i + 1] < 0xE000)
			c = 0x10000 + ((c - 0xD800) << 10) + (u[++i] - 0xDC00);
		if (c < 0x80) {
			*o++ = c;
		} else if (c < 0x800) {
			*o++ = 0xC0 | c >> 6;
			*o++ = 0x80 | (c & 0x3F);
		} else if (c < 0x10000) {
			*o++ = 0xE0 | c >> 12;
			*o++ = 0x80 | (c >> 6 & 0x3F);
			*o++ = 0x80 | (c & 0x3F);
		} else {
			*o++ = 0xF0 | c >> 18;
			*o++ = 0x80 | (c >> 12 & 0x3F);
			*o++ = 0x80 | (c >> 6 & 0x3F);
			*o++ = 0x80 | (c & 0x3F);
		}
	}
	*o = 0;
	free(u);
	return out;
}

/* UTF-8 bytes, NUL characters included, as a Java string built from UTF-16 units. */
static jstring jstrn(JNIEnv *env, const char *s, size_t len)
{
	jchar *u = malloc((len + 1) * sizeof(jchar));
	jsize n = 0;
	for (size_t i = 0; i < len;) {
		unsigned char b = s[i++];
		unsigned c = b;
		int more = b >= 0xF0 ? 3 : b >= 0xE0 ? 2 : b >= 0xC0 ? 1 : 0;
		if (more)
			c = b & (0x3F >> more);
		for (; more > 0 && i < len; more--)
			c = c << 6 | (s[i++] & 0x3F);
		if (c >= 0x10000) {
			c -= 0x10000;
			u[n++] = 0xD800 + (c >> 10);
			u[n++] = 0xDC00 + (c & 0x3FF);
		} else {
			u[n++] = c;
		}
	}
	jstring r = (*env)->NewString(env, u, n);
	free(u);
	return r;
}

static jstring jstr(JNIEnv *env, const char *s)
{
	return jstrn(env, s, strlen(s));
}

static char *format(const char *fmt, va_list ap)
{
	char *s;
	return vasprintf(&s, fmt, ap) < 0 ? strdup("") : s;
}

static char *fmt(const char *f, ...)
{
	va_list ap;
	va_start(ap, f);
	char *s = format(f, ap);
	va_end(ap);
	return s;
}

static void push(List *l, char *s)
{
	if (l->n + 2 > l->cap) {
		l->cap = l->cap ? l->cap * 2 : 16;
		l->v = realloc(l->v, l->cap * sizeof(char *));
	}
	l->v[l->n++] = s;
	l->v[l->n] = NULL;
}

static void arg(List *l, const char *f, ...)
{
	va_list ap;
	va_start(ap, f);
	push(l, format(f, ap));
	va_end(ap);
}

/* Pushes copies of the strings given, up to NULL. */
static void add(List *l, ...)
{
	va_list ap;
	va_start(ap, l);
	for (const char *v; (v = va_arg(ap, const char *));)
		push(l, strdup(v));
	va_end(ap);
}

static void list_free(List *l)
{
	while (l->n)
		free(l->v[--l->n]);
	free(l->v);
	l->v = NULL;
	l->cap = 0;
}

/* ---- errors and the debug log ---- */

/* Throws PDFCompException with the StatusCode constant of that name. */
static void throw_status(JNIEnv *env, const char *code, const char *f, ...)
{
	va_list ap;
	va_start(ap, f);
	char *msg = format(f, ap);
	va_end(ap);
	jfieldID fid = (*env)->GetStaticFieldID(env, status_class, code, "Lzaltero/pdfCompressor/StatusCode;");
	jobject status = (*env)->GetStaticObjectField(env, status_class, fid);
	(*env)->Throw(env, (*env)->NewObject(env, exc_class, exc_init, status, jstr(env, msg)));
	free(msg);
}

static void debug(long id, const char *f, ...)
{
	pthread_mutex_lock(&lock);
	FILE *log = debug_log ? fopen(debug_log, "a") : NULL;
	if (log) {
		va_list ap;
		va_start(ap, f);
		fprintf(log, "job %ld: ", id);
		vfprintf(log, f, ap);
		fputc('\n', log);
		va_end(ap);
		fclose(log);
	}
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL F(swig_1module_1init)(JNIEnv *env, jclass cls)
{
	(*env)->GetJavaVM(env, &vm);
	api_class = (*env)->NewGlobalRef(env, cls);
	exc_class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "zaltero/pdfCompressor/PDFCompException"));
	status_class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "zaltero/pdfCompressor/StatusCode"));
	exc_init = (*env)->GetMethodID(env, exc_class, "<init>", "(Lzaltero/pdfCompressor/StatusCode;Ljava/lang/String;)V");
	director_mid = (*env)->GetStaticMethodID(env, cls, "SwigDirector_ProgressCallback_callback",
		"(Lzaltero/pdfCompressor/ProgressCallback;JILjava/lang/String;II)Z");
}

/* ---- Lib and License ---- */

JNIEXPORT void JNICALL F(Lib_1initializeLibrary)(JNIEnv *env, jclass cls)
{
	initialized = 1;
}

JNIEXPORT void JNICALL F(Lib_1releaseLibrary)(JNIEnv *env, jclass cls)
{
	initialized = 0;
}

JNIEXPORT void JNICALL F(Lib_1enableDebugLogging)(JNIEnv *env, jclass cls, jstring path)
{
	char *p = cstr(env, path);
	pthread_mutex_lock(&lock);
	free(debug_log);
	debug_log = *p ? p : NULL;
	if (!debug_log)
		free(p);
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL F(delete_1Lib)(JNIEnv *env, jclass cls, jlong p)
{
}

/* No licence: status EMPTY, type DEMO, no pages, no expiration date. */
JNIEXPORT jint JNICALL F(License_1getStatus)(JNIEnv *env, jclass cls)
{
	return 1;
}

JNIEXPORT jint JNICALL F(License_1getType)(JNIEnv *env, jclass cls)
{
	return 1;
}

JNIEXPORT jlong JNICALL F(License_1getRemainingPages)(JNIEnv *env, jclass cls)
{
	return 0;
}

JNIEXPORT jlong JNICALL F(License_1getExpirationDate)(JNIEnv *env, jclass cls)
{
	return 0;
}

/* ---- JobConfig ---- */

static int find_prop(const char *name)
{
	for (int i = 0; i < NPROPS; i++)
		if (!strcmp(PROPS[i].name, name))
			return i;
	return -1;
}

static const char *str_of(const Config *c, const char *name)
{
	return c->str[find_prop(name)];
}

static long num_of(const Config *c, const char *name)
{
	return c->num[find_prop(name)];
}

static void set_str(Config *c, int i, char *value)
{
	free(c->str[i]);
	c->str[i] = value;
}

static Config *config_copy(const Config *from)
{
	Config *c = calloc(1, sizeof(Config));
	for (int i = 0; i < NPROPS; i++) {
		if (PROPS[i].type == STR)
			c->str[i] = strdup(from ? from->str[i] : PROPS[i].def);
		else
			c->num[i] = from ? from->num[i] : atol(PROPS[i].def);
	}
	c->langs = from ? from->langs : 0;
	return c;
}

static void config_free(Config *c)
{
	for (int i = 0; i < NPROPS; i++)
		free(c->str[i]);
	free(c);
}

/* Sets one template line "key=value" over c; 0, or -1 with the exception thrown. */
static int config_line(JNIEnv *env, Config *c, char *line)
{
	char *eq = strchr(line, '='), *end;
	if (eq)
		*eq = 0;
	int i = find_prop(line);
	if (i < 0) {
		throw_status(env, "KEY_NOT_FOUND", "%s", line);
		return -1;
	}
	char *value = eq ? eq + 1 : "";
	if (PROPS[i].type == STR) {
		set_str(c, i, strdup(value));
	} else if (PROPS[i].type == BOOL && (!strcmp(value, "true") || !strcmp(value, "false"))) {
		c->num[i] = !strcmp(value, "true");
	} else if (PROPS[i].type == INT && *value && (c->num[i] = strtol(value, &end, 10), !*end)) {
	} else {
		throw_status(env, "VALUE_TYPE_MISMATCH", "%s=%s", line, value);
		return -1;
	}
	return 0;
}

JNIEXPORT jlong JNICALL F(new_1JobConfig_1_1SWIG_10)(JNIEnv *env, jclass cls)
{
	if (!initialized) {
		throw_status(env, "LIB_NOT_INITIALIZED", "");
		return 0;
	}
	return (jlong) (intptr_t) config_copy(NULL);
}

/* Loads a job template (key=value lines) over the defaults. */
JNIEXPORT jlong JNICALL F(new_1JobConfig_1_1SWIG_11)(JNIEnv *env, jclass cls, jstring jobType)
{
	if (!initialized) {
		throw_status(env, "LIB_NOT_INITIALIZED", "");
		return 0;
	}
	char *path = cstr(env, jobType);
	FILE *in = fopen(path, "r");
	if (!in) {
		throw_status(env, "JOB_CONFIG_ID_INVALID", "%s", path);
		free(path);
		return 0;
	}
	free(path);
	Config *c = config_copy(NULL);
	char *line = NULL;
	size_t cap = 0;
	ssize_t n;
	while ((n = getline(&line, &cap, in)) >= 0) {
		while (n > 0 && (line[n - 1] == '\n' || line[n - 1] == '\r'))
			line[--n] = 0;
		if (n && config_line(env, c, line)) {
			config_free(c);
			c = NULL;
			break;
		}
	}
	free(line);
	fclose(in);
	return (jlong) (intptr_t) c;
}

JNIEXPORT void JNICALL F(delete_1JobConfig)(JNIEnv *env, jclass cls, jlong p)
{
	if (p)
		config_free(CFG(p));
}

/* The index of a named property of that type, or -1 with the exception thrown. */
static int prop_index(JNIEnv *env, jstring jname, int type)
{
	char *name = cstr(env, jname);
	int i = find_prop(name);
	if (i < 0)
		throw_status(env, "KEY_NOT_FOUND", "%s", name);
	else if (PROPS[i].type != type)
		throw_status(env, "VALUE_TYPE_MISMATCH", "%s", name);
	free(name);
	return i >= 0 && PROPS[i].type == type ? i : -1;
}

JNIEXPORT void JNICALL F(JobConfig_1setIntProperty)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring name, jint value)
{
	int i = prop_index(env, name, INT);
	if (i >= 0)
		CFG(p)->num[i] = value;
}

JNIEXPORT void JNICALL F(JobConfig_1setLongProperty)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring name, jint value)
{
	F(JobConfig_1setIntProperty)(env, cls, p, o, name, value);
}

JNIEXPORT void JNICALL F(JobConfig_1setBoolProperty)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring name, jboolean value)
{
	int i = prop_index(env, name, BOOL);
	if (i >= 0)
		CFG(p)->num[i] = value != 0;
}

JNIEXPORT void JNICALL F(JobConfig_1setStringProperty)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring name, jstring value)
{
	int i = prop_index(env, name, STR);
	if (i >= 0)
		set_str(CFG(p), i, cstr(env, value));
}

JNIEXPORT jint JNICALL F(JobConfig_1getIntProperty)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring name)
{
	int i = prop_index(env, name, INT);
	return i >= 0 ? CFG(p)->num[i] : 0;
}

JNIEXPORT jint JNICALL F(JobConfig_1getLongProperty)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring name)
{
	return F(JobConfig_1getIntProperty)(env, cls, p, o, name);
}

JNIEXPORT jboolean JNICALL F(JobConfig_1getBoolProperty)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring name)
{
	int i = prop_index(env, name, BOOL);
	return i >= 0 && CFG(p)->num[i];
}

JNIEXPORT jstring JNICALL F(JobConfig_1getStringProperty)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring name)
{
	int i = prop_index(env, name, STR);
	return i >= 0 ? jstr(env, CFG(p)->str[i]) : NULL;
}

JNIEXPORT void JNICALL F(JobConfig_1setPassword)(JNIEnv *env, jclass cls, jlong p, jobject o, jint type, jstring value)
{
	if (type < 0 || type >= NPASSWORDS)
		throw_status(env, "KEY_NOT_FOUND", "password type %d", type);
	else
		set_str(CFG(p), FIRST_PASSWORD + type, cstr(env, value));
}

JNIEXPORT jstring JNICALL F(JobConfig_1getPassword)(JNIEnv *env, jclass cls, jlong p, jobject o, jint type)
{
	if (type < 0 || type >= NPASSWORDS) {
		throw_status(env, "KEY_NOT_FOUND", "password type %d", type);
		return NULL;
	}
	return jstr(env, CFG(p)->str[FIRST_PASSWORD + type]);
}

/* The index of a language in the table, or -1 with the exception thrown. */
static int lang_index(JNIEnv *env, jstring name, int id)
{
	char *n = name ? cstr(env, name) : NULL;
	int found = -1;
	for (int i = 0; i < NLANGS && found < 0; i++)
		if (n ? !strcmp(LANGS[i].name, n) : LANGS[i].id == id)
			found = i;
	if (found < 0 && n)
		throw_status(env, "LANGUAGE_NOT_FOUND", "%s", n);
	else if (found < 0)
		throw_status(env, "LANGUAGE_NOT_FOUND", "%d", id);
	free(n);
	return found;
}

static void set_lang(Config *c, int i, jboolean state)
{
	if (i < 0)
		return;
	if (state)
		c->langs |= 1u << i;
	else
		c->langs &= ~(1u << i);
}

JNIEXPORT void JNICALL F(JobConfig_1setOcrLanguageByName)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring name, jboolean state)
{
	set_lang(CFG(p), lang_index(env, name, 0), state);
}

JNIEXPORT void JNICALL F(JobConfig_1setOcrLanguageByID)(JNIEnv *env, jclass cls, jlong p, jobject o, jint id, jboolean state)
{
	set_lang(CFG(p), lang_index(env, NULL, id), state);
}

JNIEXPORT jboolean JNICALL F(JobConfig_1getOcrLanguageByName)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring name)
{
	int i = lang_index(env, name, 0);
	return i >= 0 && (CFG(p)->langs >> i & 1);
}

JNIEXPORT jboolean JNICALL F(JobConfig_1getOcrLanguageByID)(JNIEnv *env, jclass cls, jlong p, jobject o, jint id)
{
	int i = lang_index(env, NULL, id);
	return i >= 0 && (CFG(p)->langs >> i & 1);
}

/* The named accessors read and write the property of their own name. */
#define STR_PROP(Fn, key) \
	JNIEXPORT jstring JNICALL F(JobConfig_1get##Fn)(JNIEnv *env, jclass cls, jlong p, jobject o) \
	{ \
		return jstr(env, str_of(CFG(p), key)); \
	} \
	JNIEXPORT void JNICALL F(JobConfig_1set##Fn)(JNIEnv *env, jclass cls, jlong p, jobject o, jstring v) \
	{ \
		set_str(CFG(p), find_prop(key), cstr(env, v)); \
	}
#define NUM_PROP(Fn, key, type) \
	JNIEXPORT type JNICALL F(JobConfig_1get##Fn)(JNIEnv *env, jclass cls, jlong p, jobject o) \
	{ \
		return num_of(CFG(p), key); \
	} \
	JNIEXPORT void JNICALL F(JobConfig_1set##Fn)(JNIEnv *env, jclass cls, jlong p, jobject o, type v) \
	{ \
		CFG(p)->num[find_prop(key)] = v; \
	}

STR_PROP(Name, "name")
STR_PROP(InputFolder, "inputFolder")
STR_PROP(InputFile, "inputFile")
STR_PROP(OutputFolder, "outputFolder")
STR_PROP(OutputRenamingTemplate, "outputRenamingTemplate")
STR_PROP(PDFInputOpenPassword, "PDFInputOpenPassword")
STR_PROP(PDFInputPermissionPassword, "PDFInputPermissionPassword")
STR_PROP(PDFOutputOpenPassword, "PDFOutputOpenPassword")
STR_PROP(PDFOutputPermissionPassword, "PDFOutputPermissionPassword")
STR_PROP(FTPInputOpenPassword, "FTPInputOpenPassword")
STR_PROP(FTPOutputOpenPassword, "FTPOutputOpenPassword")
NUM_PROP(Priority, "priority", jint)
NUM_PROP(InputFormats, "inputFormats", jint)
NUM_PROP(OutputFormat, "outputFormat", jint)
NUM_PROP(OcrOutputFormats, "ocrOutputFormats", jint)
NUM_PROP(DocumentClass, "documentClass", jint)
NUM_PROP(Quality, "quality", jint)
NUM_PROP(IncludeSubFolders, "includeSubFolders", jboolean)
NUM_PROP(MergeInput, "mergeInput", jboolean)
NUM_PROP(OverwriteOutput, "overwriteOutput", jboolean)
NUM_PROP(SplitOutputByPages, "splitOutputByPages", jboolean)
NUM_PROP(DetectBarcodes, "detectBarcodes", jboolean)
NUM_PROP(SplitOutputByBarcodes, "splitOutputByBarcodes", jboolean)
NUM_PROP(Ocr, "ocr", jboolean)
NUM_PROP(Deskew, "deskew", jboolean)
NUM_PROP(AutoDetectOrientation, "autoDetectOrientation", jboolean)

/* ---- ProgressCallback ---- */

JNIEXPORT jlong JNICALL F(new_1ProgressCallback)(JNIEnv *env, jclass cls)
{
	return (jlong) (intptr_t) calloc(1, sizeof(Callback));
}

JNIEXPORT void JNICALL F(delete_1ProgressCallback)(JNIEnv *env, jclass cls, jlong p)
{
	Callback *cb = (Callback *) (intptr_t) p;
	if (cb && cb->obj)
		(*env)->DeleteGlobalRef(env, cb->obj);
	free(cb);
}

JNIEXPORT void JNICALL F(ProgressCallback_1director_1connect)(JNIEnv *env, jclass cls, jobject obj, jlong p, jboolean own, jboolean weak)
{
	((Callback *) (intptr_t) p)->obj = (*env)->NewGlobalRef(env, obj);
}

JNIEXPORT void JNICALL F(ProgressCallback_1change_1ownership)(JNIEnv *env, jclass cls, jobject obj, jlong p, jboolean take)
{
}

JNIEXPORT jboolean JNICALL F(ProgressCallback_1callback)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong id, jint step, jstring msg, jint idx, jint count)
{
	return JNI_TRUE;
}

/* ---- processing ---- */

static int fail(Job *j, const char *f, ...)
{
	if (!j->result) {
		va_list ap;
		va_start(ap, f);
		j->err = format(f, ap);
		va_end(ap);
		j->result = FAILED;
	}
	return -1;
}

static int aborted(Job *j)
{
	if (j->abort_req && !j->result) {
		j->err = strdup("Job aborted");
		j->result = ABORTED;
	}
	return j->result ? -1 : 0;
}

/* Reports a step to the job's callback; -1 when the job stops here. */
static int report(Job *j, int step, const char *msg, int idx, int count)
{
	if (aborted(j))
		return -1;
	debug(j->id, "%s %s (%d of %d)", STEPS[step], msg, idx + 1, count);
	if (!j->cb)
		return 0;
	JNIEnv *env = j->env;
	jstring s = jstr(env, msg);
	jboolean go = (*env)->CallStaticBooleanMethod(env, api_class, director_mid, j->cb, (jlong) j->id, step, s, idx, count);
	(*env)->DeleteLocalRef(env, s);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		go = JNI_TRUE;
	}
	if (!go && !j->result) {
		j->err = strdup("Job aborted by the progress callback");
		j->result = ABORTED;
	}
	return j->result ? -1 : 0;
}

static void add_output(Job *j, const char *path)
{
	size_t len = strlen(path);
	pthread_mutex_lock(&lock);
	j->out = realloc(j->out, j->outlen + len + 1);
	if (j->outlen)
		j->out[j->outlen++] = 0;
	memcpy(j->out + j->outlen, path, len);
	j->outlen += len;
	pthread_mutex_unlock(&lock);
}

/* The last non-empty line of a file, into buf. */
static void last_line(const char *path, char *buf, size_t size)
{
	FILE *in = fopen(path, "r");
	char line[1024];
	*buf = 0;
	while (in && fgets(line, sizeof line, in)) {
		line[strcspn(line, "\r\n")] = 0;
		if (*line)
			snprintf(buf, size, "%s", line + strspn(line, " "));
	}
	if (in)
		fclose(in);
}

/* Fails the job naming the program, the input and the last line the program wrote to stderr. */
static int failed(Job *j, const char *program, const char *input, int status)
{
	char errpath[64], last[1024];
	snprintf(errpath, sizeof errpath, "%s/stderr.txt", j->tmp);
	last_line(errpath, last, sizeof last);
	if (!*last)
		snprintf(last, sizeof last, "exit status %d", status);
	return fail(j, "%s failed on %s: %s", program, input, last);
}

/*
 * Runs a program with its standard output into out (or nowhere) and its standard error into the
 * job's temporary folder. It succeeds when the program exits with 0 or ok_status; else the job
 * fails, naming the program and the input.
 */
static int run(Job *j, List *a, const char *input, const char *out, int ok_status)
{
	if (aborted(j))
		return -1;
	char cmd[4096] = "", errpath[64];
	for (int i = 0; i < a->n; i++)
		snprintf(cmd + strlen(cmd), sizeof cmd - strlen(cmd), "%s%s", i ? " " : "", a->v[i]);
	debug(j->id, "run %s", cmd);
	snprintf(errpath, sizeof errpath, "%s/stderr.txt", j->tmp);
	posix_spawn_file_actions_t fa;
	posix_spawn_file_actions_init(&fa);
	posix_spawn_file_actions_addopen(&fa, 0, "/dev/null", O_RDONLY, 0);
	posix_spawn_file_actions_addopen(&fa, 1, out ? out : "/dev/null", O_WRONLY | O_CREAT | O_TRUNC, 0644);
	posix_spawn_file_actions_addopen(&fa, 2, errpath, O_WRONLY | O_CREAT | O_TRUNC, 0644);
	pid_t pid;
	int rc = posix_spawnp(&pid, a->v[0], &fa, NULL, a->v, environ), status = 0;
	posix_spawn_file_actions_destroy(&fa);
	if (rc == ENOENT)
		return fail(j, "%s is not installed", a->v[0]);
	if (rc)
		return fail(j, "%s could not be started: %s", a->v[0], strerror(rc));
	while (waitpid(pid, &status, 0) < 0 && errno == EINTR)
		;
	if (WIFEXITED(status) && (WEXITSTATUS(status) == 0 || WEXITSTATUS(status) == ok_status))
		return 0;
	return failed(j, a->v[0], input, WIFEXITED(status) ? WEXITSTATUS(status) : -1);
}

static int readable(const char *path)
{
	struct stat st;
	return !stat(path, &st) && S_ISREG(st.st_mode) && !access(path, R_OK);
}

static int by_name(const void *a, const void *b)
{
	return strcmp(*(char *const *) a, *(char *const *) b);
}

/* Every *.pdf (any case) in dir, and in its subfolders when sub is set. */
static void scan(List *l, const char *dir, int sub)
{
	DIR *d = opendir(dir);
	struct dirent *e;
	while (d && (e = readdir(d))) {
		size_t len = strlen(e->d_name);
		if (e->d_name[0] == '.')
			continue;
		char *p = fmt("%s/%s", dir, e->d_name);
		struct stat st;
		if (stat(p, &st))
			free(p);
		else if (S_ISDIR(st.st_mode) && sub)
			scan(l, p, sub), free(p);
		else if (S_ISREG(st.st_mode) && len > 4 && !strcasecmp(e->d_name + len - 4, ".pdf"))
			push(l, p);
		else
			free(p);
	}
	if (d)
		closedir(d);
}

static int pdfa_part(long format)
{
	switch (format) {
	case 80: return 0;
	case 51: return 1;
	case 81: case 82: case 83: return 2;
	case 111: case 112: return 3;
	default: return -1;
	}
}

static void gs_args(List *a, const Config *c, const char *device)
{
	const char *open = str_of(c, "PDFInputOpenPassword"), *perm = str_of(c, "PDFInputPermissionPassword");
	add(a, "gs", "-q", "-dNOPAUSE", "-dBATCH", NULL);
	arg(a, "-sDEVICE=%s", device);
	if (*open || *perm)
		arg(a, "-sPDFPassword=%s", *open ? open : perm);
}

/*
 * The number of pages of a PDF, by gs; -1 when the job fails. gs ends with 0 on an input it can't
 * open, e.g. one locked by a password, and counts no pages: that fails the job too.
 */
static int page_count(Job *j, const char *src, const char *input)
{
	List a = {0};
	char *out = fmt("%s/pages.txt", j->tmp), line[64] = "";
	gs_args(&a, j->cfg, "nullpage");
	arg(&a, "--permit-file-read=%s", src);
	arg(&a, "-sFile=%s", src);
	add(&a, "-c", "File (r) file runpdfbegin pdfpagecount = quit", NULL);
	int rc = run(j, &a, input, out, 0);
	last_line(out, line, sizeof line);
	if (!rc && atoi(line) < 1)
		rc = failed(j, "gs", input, 0);
	list_free(&a);
	free(out);
	return rc ? -1 : atoi(line);
}

/* Writes one output part (pages first to last; 0 for the whole document) with gs pdfwrite. */
static int write_part(Job *j, const char *src, const char *input, const char *out, int first, int last, const char *marks)
{
	const Config *c = j->cfg;
	int part = pdfa_part(num_of(c, "outputFormat"));
	long quality = num_of(c, "quality");
	const char *open = str_of(c, "PDFOutputOpenPassword"), *perm = str_of(c, "PDFOutputPermissionPassword");
	List a = {0};
	gs_args(&a, c, "pdfwrite");
	if (part) {
		arg(&a, "-dPDFA=%d", part);
		add(&a, "-dPDFACompatibilityPolicy=1", "-sColorConversionStrategy=RGB", NULL);
	} else {
		push(&a, strdup("-dCompatibilityLevel=1.7"));
	}
	arg(&a, "-dPDFSETTINGS=/%s", quality < 34 ? "screen" : quality < 67 ? "ebook" : "printer");
	if (first) {
		arg(&a, "-dFirstPage=%d", first);
		arg(&a, "-dLastPage=%d", last);
	}
	if (*open || *perm) {
		arg(&a, "-sUserPassword=%s", open);
		arg(&a, "-sOwnerPassword=%s", *perm ? perm : open);
		add(&a, "-dEncryptionR=3", "-dKeyLength=128", NULL);
	}
	add(&a, "-o", out, src, NULL);
	if (marks)
		push(&a, strdup(marks));
	int rc = run(j, &a, input, NULL, 0);
	list_free(&a);
	if (rc)
		remove(out); /* gs leaves the file it began */
	else
		add_output(j, out);
	return rc;
}

/* Renders the pages into work/page-NNNN.png at the OCR mode's dpi; 0, or -1 when the job fails. */
static int render(Job *j, const char *src, const char *input, const char *work)
{
	long mode = num_of(j->cfg, "fastOcr");
	List a = {0};
	gs_args(&a, j->cfg, "png16m");
	arg(&a, "-r%d", mode == 0 ? 300 : mode == 2 ? 200 : 150);
	push(&a, strdup("-o"));
	arg(&a, "%s/page-%%04d.png", work);
	push(&a, strdup(src));
	int rc = run(j, &a, input, NULL, 0);
	list_free(&a);
	return rc ? -1 : 0;
}

/*
 * Reads the barcodes of each page with zbarimg: found[p] is set for a page p with one, and every
 * symbol (TYPE:data) goes into a DOCINFO pdfmark file for the output's Keywords, whose path is
 * returned in *marks.
 */
static int find_barcodes(Job *j, const char *input, const char *work, int pages, char *found, char **marks)
{
	char *codes = fmt("%s/codes.txt", work), *keywords = strdup(""), line[4096];
	int rc = 0;
	for (int p = 1; p <= pages && !rc; p++) {
		List a = {0};
		add(&a, "zbarimg", "-q", NULL);
		arg(&a, "%s/page-%04d.png", work, p);
		rc = run(j, &a, input, codes, 4);
		list_free(&a);
		FILE *in = rc ? NULL : fopen(codes, "r");
		while (in && fgets(line, sizeof line, in)) {
			line[strcspn(line, "\r\n")] = 0;
			if (!*line)
				continue;
			char *more = fmt("%s%s%s", keywords, *keywords ? "; " : "", line);
			free(keywords);
			keywords = more;
			found[p] = 1;
		}
		if (in)
			fclose(in);
	}
	FILE *out = !rc && *keywords ? fopen(*marks = fmt("%s/marks.ps", work), "w") : NULL;
	if (out) {
		fputs("[ /Keywords (", out);
		for (const char *k = keywords; *k; k++)
			fprintf(out, strchr("\\()", *k) ? "\\%c" : "%c", *k);
		fputs(") /DOCINFO pdfmark\n", out);
		fclose(out);
	}
	free(codes);
	free(keywords);
	return rc;
}

/* OCR side outputs: the Ocr.Format flag, the extension, the file made from, and soffice's filter. */
static const struct { int flag; const char *ext, *from, *infilter; } SIDES[] = {
	{4, "txt", "ocr.txt", NULL}, {32, "html", "ocr.hocr", NULL}, {1024, "xml", "ocr.xml", NULL},
	{64, "csv", "ocr.csv", NULL}, {2, "rtf", "ocr.txt", "Text (encoded):UTF8"},
	{8, "xlsx", "ocr.csv", "CSV:44,34,76"}, {16, "pptx", "ocr.pdf", "impress_pdf_import"},
};
#define NSIDES ((int) (sizeof SIDES / sizeof SIDES[0]))

static int copy_file(Job *j, const char *from, const char *to)
{
	FILE *in = fopen(from, "rb"), *out = in ? fopen(to, "wb") : NULL;
	char buf[65536];
	size_t n;
	int ok = in && out;
	while (ok && (n = fread(buf, 1, sizeof buf, in)) > 0)
		ok = fwrite(buf, 1, n, out) == n;
	if (in)
		fclose(in);
	if (out && fclose(out))
		ok = 0;
	if (!ok)
		return fail(j, "Failed to write %s", to);
	add_output(j, to);
	return 0;
}

/* tesseract's TSV as CSV: commas between the fields, the text field quoted. */
static void tsv_to_csv(const char *tsv, const char *csv)
{
	FILE *in = fopen(tsv, "r"), *out = fopen(csv, "w");
	char *line = NULL;
	size_t cap = 0;
	while (in && out && getline(&line, &cap, in) >= 0) {
		line[strcspn(line, "\r\n")] = 0;
		int field = 0;
		for (char *l = line; *l; l++) {
			if (*l == '\t' && ++field == 11) {
				fputs(",\"", out);
				for (l++; *l; l++) {
					if (*l == '"')
						fputc('"', out);
					fputc(*l, out);
				}
				fputc('"', out);
				break;
			}
			fputc(*l == '\t' ? ',' : *l, out);
		}
		fputc('\n', out);
	}
	free(line);
	if (in)
		fclose(in);
	if (out)
		fclose(out);
}

/* Reads the rendered pages with tesseract into work/ocr.pdf and writes the asked side outputs. */
static int recognise(Job *j, const char *input, const char *work, int pages, const char *dir, const char *base, int idx, int count)
{
	const Config *c = j->cfg;
	char langs[64] = "", *list = fmt("%s/pages.txt", work), *from, *to;
	FILE *out = fopen(list, "w");
	for (int p = 1; out && p <= pages; p++)
		fprintf(out, "%s/page-%04d.png\n", work, p);
	if (out)
		fclose(out);
	for (int i = 0; i < NLANGS; i++)
		if ((c->langs >> i & 1) && !strstr(langs, LANGS[i].code))
			snprintf(langs + strlen(langs), sizeof langs - strlen(langs), "%s%s", *langs ? "+" : "", LANGS[i].code);
	List a = {0};
	add(&a, "tesseract", list, NULL);
	free(list);
	arg(&a, "%s/ocr", work);
	add(&a, "-l", *langs ? langs : "eng", NULL);
	if (num_of(c, "autoDetectOrientation")) {
		add(&a, "--psm", "1", NULL);
	}
	add(&a, "pdf", "txt", "hocr", "alto", "tsv", NULL);
	int rc = report(j, OCR, input, idx, count) || run(j, &a, input, NULL, 0);
	list_free(&a);
	from = fmt("%s/ocr.tsv", work);
	to = fmt("%s/ocr.csv", work);
	if (!rc)
		tsv_to_csv(from, to);
	free(from);
	free(to);
	for (int i = 0; i < NSIDES && !rc; i++) {
		if (!(num_of(c, "ocrOutputFormats") & SIDES[i].flag))
			continue;
		from = fmt("%s/%s", work, SIDES[i].from);
		if (SIDES[i].infilter && !(rc = report(j, CONV, input, idx, count))) {
			add(&a, "soffice", "--headless", "--norestore", NULL);
			arg(&a, "-env:UserInstallation=file://%s/lo", j->tmp);
			arg(&a, "--infilter=%s", SIDES[i].infilter);
			add(&a, "--convert-to", SIDES[i].ext, "--outdir", NULL);
			arg(&a, "%s/conv", work);
			push(&a, from);
			rc = run(j, &a, input, NULL, 0);
			list_free(&a);
			from = fmt("%s/conv/ocr.%s", work, SIDES[i].ext);
			if (!rc && !readable(from))
				rc = failed(j, "soffice", input, 0);
		}
		to = fmt("%s/%s.%s", dir, base, SIDES[i].ext);
		if (!rc)
			rc = copy_file(j, from, to);
		free(from);
		free(to);
	}
	return rc ? -1 : 0;
}

/* Processes one document: one input, or all inputs merged. */
static int process_document(Job *j, char **inputs, int ninputs, int idx, int count)
{
	const Config *c = j->cfg;
	const char *input = inputs[0], *folder = str_of(c, "outputFolder"), *templ = str_of(c, "outputRenamingTemplate");
	char dir[PATH_MAX], base[PATH_MAX] = "", name[PATH_MAX], *src = strdup(input), *marks = NULL, *found = NULL;
	char *work = fmt("%s/%d", j->tmp, idx);
	int pages = 0, nparts = 1, *starts = NULL, rc = -1, ocr = num_of(c, "ocr"), barcodes = num_of(c, "detectBarcodes");
	List outs = {0};

	if (report(j, START, input, idx, count))
		goto done;

	/* output name: the template with {name} replaced, in the output folder or beside the input */
	const char *slash = strrchr(input, '/');
	snprintf(dir, sizeof dir, "%.*s", slash ? (int) (slash - input) : 1, slash ? input : ".");
	if (*folder)
		snprintf(dir, sizeof dir, "%s", folder);
	snprintf(name, sizeof name, "%s", slash ? slash + 1 : input);
	char *dot = strrchr(name, '.');
	if (dot && dot != name)
		*dot = 0;
	for (const char *t = templ; *t;) {
		if (!strncmp(t, "{name}", 6)) {
			strncat(base, name, sizeof base - strlen(base) - 1);
			t += 6;
		} else {
			strncat(base, t++, 1);
		}
	}

	mkdir(work, 0700);
	for (int i = 0, n; i < ninputs; i++, pages += n)
		if ((n = page_count(j, inputs[i], inputs[i])) < 0)
			goto done;
	if (ninputs > 1) {
		free(src);
		src = fmt("%s/merged.pdf", work);
		List a = {0};
		gs_args(&a, c, "pdfwrite");
		add(&a, "-o", src, NULL);
		for (int i = 0; i < ninputs; i++)
			push(&a, strdup(inputs[i]));
		rc = run(j, &a, input, NULL, 0);
		list_free(&a);
		if (rc)
			goto done;
		rc = -1;
	}

	if ((ocr || barcodes) && render(j, src, input, work) < 0)
		goto done;
	found = calloc(pages + 2, 1);
	if (barcodes && find_barcodes(j, input, work, pages, found, &marks))
		goto done;

	/* the parts: each page, each run of pages from one with a barcode, or the whole document */
	if (num_of(c, "splitOutputByPages") || (barcodes && num_of(c, "splitOutputByBarcodes"))) {
		starts = malloc((pages + 1) * sizeof(int));
		nparts = 0;
		for (int p = 1; p <= pages; p++)
			if (p == 1 || num_of(c, "splitOutputByPages") || found[p])
				starts[nparts++] = p;
	}
	if (nparts == 1) {
		free(starts);
		starts = NULL;
	}

	/* nothing is written when an output file exists and may not be overwritten */
	for (int p = 0; p < nparts; p++)
		push(&outs, nparts == 1 ? fmt("%s/%s.pdf", dir, base) : fmt("%s/%s_%d.pdf", dir, base, p + 1));
	for (int i = 0; i < NSIDES && ocr; i++)
		if (num_of(c, "ocrOutputFormats") & SIDES[i].flag)
			push(&outs, fmt("%s/%s.%s", dir, base, SIDES[i].ext));
	for (int i = 0; i < outs.n && !num_of(c, "overwriteOutput"); i++)
		if (!access(outs.v[i], F_OK)) {
			fail(j, "Output file exists: %s", outs.v[i]);
			goto done;
		}

	if (ocr) {
		if (recognise(j, input, work, pages, dir, base, idx, count))
			goto done;
		free(src);
		src = fmt("%s/ocr.pdf", work);
	}
	if (report(j, COMPRESS, input, idx, count))
		goto done;
	if (pdfa_part(num_of(c, "outputFormat")) && report(j, FORMAT, input, idx, count))
		goto done;
	for (int p = 0; p < nparts; p++)
		if (write_part(j, src, input, outs.v[p], starts ? starts[p] : 0, starts ? (p + 1 < nparts ? starts[p + 1] - 1 : pages) : 0, marks))
			goto done;
	rc = 0;
done:
	free(src);
	free(work);
	free(found);
	free(marks);
	free(starts);
	list_free(&outs);
	return rc;
}

static int remove_entry(const char *path, const struct stat *st, int flag, struct FTW *ftw)
{
	return remove(path);
}

static void process(Job *j, JNIEnv *env)
{
	const Config *c = j->cfg;
	const char *file = str_of(c, "inputFile"), *folder = str_of(c, "inputFolder");
	List inputs = {0};
	j->env = env;
	strcpy(j->tmp, "/tmp/pdfcomp-XXXXXX");
	if (!mkdtemp(j->tmp)) {
		fail(j, "Failed to create a temporary folder: %s", strerror(errno));
	} else if (pdfa_part(num_of(c, "outputFormat")) < 0) {
		fail(j, "Unknown output format %ld", num_of(c, "outputFormat"));
	} else {
		if (*file) {
			push(&inputs, strdup(file));
		} else if (*folder) {
			char *dir = strdup(folder);
			size_t len = strlen(dir);
			while (len > 1 && dir[len - 1] == '/')
				dir[--len] = 0;
			scan(&inputs, dir, num_of(c, "includeSubFolders"));
			qsort(inputs.v, inputs.n, sizeof(char *), by_name);
			free(dir);
		}
		int bad = 0;
		while (bad < inputs.n && readable(inputs.v[bad]))
			bad++;
		if (!inputs.n || bad < inputs.n) {
			fail(j, "Failed to open file: %s", inputs.n ? inputs.v[bad] : *file ? file : folder);
		} else if (num_of(c, "mergeInput")) {
			process_document(j, inputs.v, inputs.n, 0, 1);
		} else {
			for (int i = 0; i < inputs.n && !j->result; i++)
				process_document(j, inputs.v + i, 1, i, inputs.n);
		}
		nftw(j->tmp, remove_entry, 16, FTW_DEPTH | FTW_PHYS);
	}
	list_free(&inputs);
	pthread_mutex_lock(&lock);
	j->state = j->result ? j->result : FINISHED;
	pthread_mutex_unlock(&lock);
}

/* ---- Job ---- */

static void job_free(Job *j)
{
	config_free(j->cfg);
	free(j->err);
	free(j->out);
	free(j);
}

JNIEXPORT jlong JNICALL F(new_1Job)(JNIEnv *env, jclass cls, jlong cfg, jobject o)
{
	if (!initialized) {
		throw_status(env, "LIB_NOT_INITIALIZED", "");
		return 0;
	}
	Job *j = calloc(1, sizeof(Job));
	j->cfg = config_copy(CFG(cfg));
	j->state = NEW;
	pthread_mutex_lock(&lock);
	j->id = next_job_id++;
	pthread_mutex_unlock(&lock);
	return (jlong) (intptr_t) j;
}

JNIEXPORT void JNICALL F(delete_1Job)(JNIEnv *env, jclass cls, jlong p)
{
	Job *j = JOB(p);
	pthread_mutex_lock(&lock);
	int running = j->thread_active;
	if (running) {
		j->deleted = 1;
		j->abort_req = 1;
	}
	pthread_mutex_unlock(&lock);
	if (!running)
		job_free(j);
}

/* Makes the job RUNNING with the callback's Java object, if any. */
static void start(Job *j, jlong cb)
{
	pthread_mutex_lock(&lock);
	j->cb = cb ? ((Callback *) (intptr_t) cb)->obj : NULL;
	j->state = RUNNING;
	j->result = 0;
	free(j->err);
	free(j->out);
	j->err = j->out = NULL;
	j->outlen = 0;
	pthread_mutex_unlock(&lock);
}

static void *worker(void *arg)
{
	Job *j = arg;
	JNIEnv *env;
	(*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
	process(j, env);
	(*vm)->DetachCurrentThread(vm);
	pthread_mutex_lock(&lock);
	j->thread_active = 0;
	int deleted = j->deleted;
	pthread_mutex_unlock(&lock);
	if (deleted)
		job_free(j);
	return NULL;
}

static void begin(Job *j, jlong cb)
{
	pthread_t t;
	start(j, cb);
	j->thread_active = 1;
	if (pthread_create(&t, NULL, worker, j)) {
		fail(j, "Failed to start a thread");
		pthread_mutex_lock(&lock);
		j->thread_active = 0;
		j->state = FAILED;
		pthread_mutex_unlock(&lock);
	} else {
		pthread_detach(t);
	}
}

JNIEXPORT void JNICALL F(Job_1run_1_1SWIG_10)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	start(JOB(p), 0);
	process(JOB(p), env);
}

JNIEXPORT void JNICALL F(Job_1run_1_1SWIG_11)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong cb, jobject cbo)
{
	start(JOB(p), cb);
	process(JOB(p), env);
}

JNIEXPORT void JNICALL F(Job_1begin_1_1SWIG_10)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	begin(JOB(p), 0);
}

JNIEXPORT void JNICALL F(Job_1begin_1_1SWIG_11)(JNIEnv *env, jclass cls, jlong p, jobject o, jlong cb, jobject cbo)
{
	begin(JOB(p), cb);
}

JNIEXPORT void JNICALL F(Job_1abort)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	JOB(p)->abort_req = 1;
}

static int job_state(Job *j)
{
	pthread_mutex_lock(&lock);
	int state = j->state;
	pthread_mutex_unlock(&lock);
	return state;
}

JNIEXPORT jboolean JNICALL F(Job_1isFinished)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	int state = job_state(JOB(p));
	return state == FINISHED || state == FAILED || state == ABORTED;
}

JNIEXPORT jint JNICALL F(Job_1getJobState)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return job_state(JOB(p));
}

JNIEXPORT jstring JNICALL F(Job_1getErrorMessage)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	int state = job_state(JOB(p));
	return jstr(env, (state == FAILED || state == ABORTED) && JOB(p)->err ? JOB(p)->err : "");
}

JNIEXPORT jstring JNICALL F(Job_1getOutputFiles)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	pthread_mutex_lock(&lock);
	jstring s = jstrn(env, JOB(p)->out ? JOB(p)->out : "", JOB(p)->outlen);
	pthread_mutex_unlock(&lock);
	return s;
}

JNIEXPORT jlong JNICALL F(Job_1getJobConfig)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return (jlong) (intptr_t) config_copy(JOB(p)->cfg);
}

JNIEXPORT jlong JNICALL F(Job_1getJobID)(JNIEnv *env, jclass cls, jlong p, jobject o)
{
	return JOB(p)->id;
}
