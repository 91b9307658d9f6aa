package app.transform;

import app.options.DecodeOptions;

import app.resource.DataResource;

public interface Transformer {
    DataResource transform(DataResource input, DecodeOptions options);
}
