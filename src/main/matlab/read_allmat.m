function read_allmat(folder)
% READ_ALLMAT Prints the name of every MAT-file in folder, in name order,
% then each variable that the file holds, by name, with its value.
files = dir(fullfile(folder, '*.mat'));
[~, order] = sort({files.name});
for k = order
    disp(files(k).name);
    data = load(fullfile(folder, files(k).name));
    names = fieldnames(data);
    for v = 1:numel(names)
        fprintf('%s =\n', names{v});
        disp(data.(names{v}));
    end
end
end
