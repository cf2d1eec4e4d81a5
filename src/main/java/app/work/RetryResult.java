package app.work;

/** Work result: run the work again later. */
public class RetryResult {
}
