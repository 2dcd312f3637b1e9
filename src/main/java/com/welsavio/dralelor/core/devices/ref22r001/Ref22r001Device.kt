package com.welsavio.dralelor.core.devices.ref22r001

/**
 * The Ref22r001 device controller is app.power.PowerController; callers name it Ref22r001Device.
 */
typealias Ref22r001Device = app.power.PowerController
