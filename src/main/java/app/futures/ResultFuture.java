package app.futures;

import java.util.concurrent.CompletableFuture;

/** A settable future of a work's result. */
public class ResultFuture extends CompletableFuture<Object> {
}
