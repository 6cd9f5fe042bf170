package io.privonor.sdk;

/**
 * Base class of the SDK's models that are read from or written to its JSON bodies.
 */
abstract class BasePrivonorModel {
}
