package app.power

/**
 * Marks a controller of one device kind.
 */
interface DeviceId
