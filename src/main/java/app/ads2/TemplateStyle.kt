package app.ads2

/** The look a native ad template is given; the template keeps its layout's own styling. */
class TemplateStyle
