package app.config

/**
 * HTTP codes that end the mirror retry: an answer with one of them is the API's own answer, so
 * no mirror is tried after it.
 */
class HttpConfig(val breakingCodes: List<Int>)
