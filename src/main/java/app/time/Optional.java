/*
 * Optional-style wrapper in which a null value means empty. of chooses the empty or filled
 * constructor, get throws NoSuchElementException when empty, and isPresent tests for non-null.
 */
package app.time;

import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Minimal holder of an optional value supporting {@code get} and {@code isPresent}.
 */
public final class Optional<T> {
  public final T value;

  public Optional() {
    this.value = null;
  }

  /**
   * A null argument throws NullPointerException here; use of for a value that may be null.
   */
  public Optional(T value) {
    Objects.requireNonNull(value, "value for optional is empty.");
    this.value = value;
  }

  public static <T> Optional<T> of(T value) {
    return (value == null) ? new Optional<T>() : new Optional<>(value);
  }

  public T get() {
    if (value == null) {
      throw new NoSuchElementException("No value present");
    }

    return value;
  }

  public boolean isPresent() {
    return value != null;
  }
}
